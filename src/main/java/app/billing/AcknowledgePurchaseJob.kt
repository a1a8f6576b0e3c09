/*
 * Builds acknowledgement params from the given builder and sends them through the shared billing
 * client, with replies going to the single AcknowledgeResponseListener.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams

@Suppress("FunctionName")
class AcknowledgePurchaseJob(
    private val paramsBuilder: AcknowledgePurchaseParams.Builder){
    fun run() {
        val billingClient = SubscriptionManager.instance.getBillingClient()
        val acknowledgePurchaseParams = paramsBuilder.build()
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, AcknowledgeResponseListener.instance)
    }
}
