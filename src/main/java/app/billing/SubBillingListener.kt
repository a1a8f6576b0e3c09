package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("FunctionName")
class SubBillingListener() : z1.b_2 {
    override fun a(billingResult: z1.d_2){
        // Only a successful response starts the queries; any other code does nothing.
        if(billingResult.a == BillingClient.BillingResponseCode.OK){
            val manager = SubscriptionManager.instance
            val productIds = arrayListOf("sub_with_trial")
            val paramsBuilder = com.android.billingclient.api.b_2.a_2()
            val skuDetails = Ref.ObjectRef<SkuDetails>()
            paramsBuilder.b = ArrayList(productIds)
            paramsBuilder.a = BillingClient.SkuType.SUBS
            // The SKU query runs in its own IO coroutine, so the purchase query below may start
            // before it.
            CoroutineScope(Dispatchers.IO).launch {
                QuerySkuDetailsJob(paramsBuilder, skuDetails).run()
            }
            manager.getBillingClient().g(BillingClient.SkuType.SUBS, QueryPurchasesListener.instance)
        }
    }

    override fun onBillingServiceDisconnected() {
        /* UNUSED */
    }
}
