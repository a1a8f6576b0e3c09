/*
 * Receives the subscription's product details, stores the first entry in the shared reference and
 * posts it to SubscriptionManager's live data for its observers.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import kotlin.jvm.internal.Ref

/**
 * Keeps the subscription's details in [result] and publishes them to the offer.
 */
class SkuDetailsListener(private val result: Ref.ObjectRef<SkuDetails>) : SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
        // An error, a null list or an empty list returns early, leaving both the reference and the
        // live data at their previous values.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || skuDetailsList.isNullOrEmpty()) return
        // Only the first entry is kept; any further details in the list are ignored.
        result.element = skuDetailsList[0]
        SubscriptionManager.skuDetailsLiveData.postValue(result.element)
    }
}
