/*
 * Builds SKU detail params from the given builder and starts an asynchronous query on the shared
 * billing client, whose listener gets the result holder passed in.
 */
package app.billing

import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlin.jvm.internal.Ref

@Suppress("FunctionName")
class QuerySkuDetailsJob(
    private val paramsBuilder: SkuDetailsParams.Builder,
    private val result: Ref.ObjectRef<SkuDetails>){
    fun run() {
        val billingClient = SubscriptionManager.instance.getBillingClient()
        val skuDetailsParams = paramsBuilder.build()
        billingClient.querySkuDetailsAsync(skuDetailsParams, SkuDetailsListener(result))
    }
}
