/*
 * Handles purchases reported by the purchase flow through the shared instance. Each purchased
 * entry marks the user subscribed in SubscriptionManager. Any entry not yet acknowledged is
 * acknowledged by an AcknowledgePurchaseJob built from its purchase token.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * A purchase made in the purchase flow subscribes the user; it is acknowledged when it has not
 * been yet.
 */
class PurchaseUpdateListener private constructor() : PurchasesUpdatedListener {
    companion object {
        @JvmField val instance = PurchaseUpdateListener()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A failed or cancelled flow, or one without a purchase list, leaves the subscription
        // state unchanged.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) return
        for (purchase in purchases) {
            // Pending and unspecified purchases are skipped, so they neither subscribe the user
            // nor get acknowledged.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            SubscriptionManager.subscribed = true
            if (!purchase.isAcknowledged) {
                AcknowledgePurchaseJob(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)).run()
            }
        }
    }
}
