/*
 * Sets the subscription state from a query of the user's existing purchases, with one listener
 * shared through instance.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/**
 * The user is subscribed while one of the queried subscriptions is purchased.
 */
class QueryPurchasesListener private constructor() : PurchasesResponseListener {
    companion object {
        @JvmField val instance = QueryPurchasesListener()
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // This assigns rather than only setting true: an OK answer with no purchased entry,
            // e.g. an empty list, makes subscribed false, while a non-OK answer keeps the old
            // value.
            SubscriptionManager.subscribed = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        }
    }
}
