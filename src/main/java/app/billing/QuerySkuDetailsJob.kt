package app.billing

import com.android.billingclient.api.SkuDetails
import kotlin.jvm.internal.Ref

@Suppress("FunctionName")
class QuerySkuDetailsJob(
    private val paramsBuilder: com.android.billingclient.api.b_2.a_2,
    private val result: Ref.ObjectRef<SkuDetails>){
    fun run() {
        val billingClient = SubscriptionManager.instance.getBillingClient()
        val skuDetailsParams = paramsBuilder.a()
        // result is handed to the listener; run itself never writes it.
        billingClient.h(skuDetailsParams, SkuDetailsListener(result))
    }
}
