package app.billing

import androidx.lifecycle.x_2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import net.calsavan.mitimigrood.App

class SubscriptionManager private constructor() {

    companion object {
        @JvmField val instance: SubscriptionManager = SubscriptionManager()
        /**
         * Read by the subscription offer click, which skips every ad step when true.
         */
        @JvmField var subscribed = false
        @JvmField var billingClient: BillingClient? = null
        @JvmField val skuDetailsLiveData: x_2<SkuDetails> = x_2()
    }

    @Suppress("FunctionName")
    fun getBillingClient(): BillingClient {
        // Created on the first call and reused; later calls return the same client.
        if(billingClient == null){
            billingClient = com.android.billingclient.api.a_2(null, true, App.getAppContext(), PurchaseUpdateListener.instance)
        }
        return billingClient!!
    }
}
