/*
 * Fills the offer screen from the subscription's details each time they change: the free trial
 * period, a disclaimer with price and billing period, and a try button that launches the purchase
 * flow for those same details.
 */
package w8

import androidx.lifecycle.Observer
import app.billing.SubscriptionManager
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.skinsbourg.adopt.me.R
import net.calsavan.mitimigrood.ui.subsciptions.SubOfferFragment

/**
 * Fills the offer with the subscription's free trial and price, and lets its try button start the
 * purchase flow.
 */
class SkuDetailsObserver(private val fragment: SubOfferFragment) : Observer<SkuDetails> {
    override fun onChanged(skuDetails: SkuDetails) {
        // Details that arrive after the offer's view is gone are dropped.
        val binding = fragment._binding ?: return
        binding.textViewSubFreePeriod.text = fragment.formatPeriod(skuDetails.freeTrialPeriod)
        binding.textViewSubDisclaimer.text = fragment.getString(
            R.string.sub_disclaimer, skuDetails.price, fragment.formatPeriod(skuDetails.subscriptionPeriod)
        )
        // The click listener is replaced on each change, so a click buys with the most recent
        // details received while the view existed.
        binding.buttonSubTry.setOnClickListener {
            val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
            SubscriptionManager.instance.getBillingClient().launchBillingFlow(fragment.requireActivity(), flowParams)
        }
    }
}
