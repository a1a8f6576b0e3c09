package app.billing

@Suppress("FunctionName")
class AcknowledgePurchaseJob(
    private val purchase: z1.a_2.a_3){
    fun run() {
        val billingClient = SubscriptionManager.instance.getBillingClient()
        // Fails with IllegalArgumentException when the purchase has no token, before any billing
        // call.
        val purchaseToken = purchase.a ?: throw IllegalArgumentException("Purchase token must be set")
        val acknowledgePurchaseParams = z1.a_2()
        acknowledgePurchaseParams.a = purchaseToken
        billingClient.a(acknowledgePurchaseParams, AcknowledgeResponseListener.instance)
    }
}
