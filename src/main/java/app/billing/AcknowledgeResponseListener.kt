package app.billing

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult

/**
 * The acknowledgement's outcome needs no action: an unacknowledged purchase is acknowledged again
 * at its next update.
 */
class AcknowledgeResponseListener private constructor() : AcknowledgePurchaseResponseListener {
    companion object {
        @JvmField val instance = AcknowledgeResponseListener()
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {}
}
