/*
 * Reacts to billing setup: on an OK response it starts a subscription SKU details query on a
 * background coroutine and a subscription purchases query, and does nothing for any other
 * response.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetails
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("FunctionName")
class SubBillingListener() : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult){
        if(billingResult.responseCode == BillingClient.BillingResponseCode.OK){
            val manager = SubscriptionManager.instance
            val productIds = arrayListOf("sub_with_trial")
            val paramsBuilder = SkuDetailsParams.newBuilder()
            val skuDetails = Ref.ObjectRef<SkuDetails>()
            // The builder gets a copy of the id list and is fully configured before the coroutine
            // launches and builds it.
            paramsBuilder.setSkusList(ArrayList(productIds))
            paramsBuilder.setType(BillingClient.SkuType.SUBS)
            CoroutineScope(Dispatchers.IO).launch {
                QuerySkuDetailsJob(paramsBuilder, skuDetails).run()
            }
            // This query is issued right after the launch without waiting for the SKU query, so
            // the two may complete in either order.
            manager.getBillingClient().queryPurchasesAsync(BillingClient.SkuType.SUBS, QueryPurchasesListener.instance)
        }
    }

    override fun onBillingServiceDisconnected() {
        /* UNUSED */
    }
}
