/*
 * Keeps billing state in process-wide companion fields and creates one BillingClient on first
 * request, wired to PurchaseUpdateListener with pending purchases enabled.
 */
package app.billing

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import net.calsavan.mitimigrood.App

class SubscriptionManager private constructor() {

    companion object {
        @JvmField val instance: SubscriptionManager = SubscriptionManager()
        @JvmField var subscribed = false
        @JvmField var billingClient: BillingClient? = null
        @JvmField val skuDetailsLiveData: MutableLiveData<SkuDetails> = MutableLiveData()
    }

    @Suppress("FunctionName")
    fun getBillingClient(): BillingClient {
        // Later calls return the stored client, so the listener and pending-purchase setting are
        // fixed when it is first built.
        if(billingClient == null){
            billingClient = BillingClient.newBuilder(App.appContext).setListener(PurchaseUpdateListener.instance).enablePendingPurchases().build()
        }
        return billingClient!!
    }
}
