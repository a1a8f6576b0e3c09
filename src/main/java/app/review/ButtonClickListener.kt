/*
 * Handles button clicks for two screens, with the constructor used deciding the behaviour. On the
 * addon screen the button's current text selects the action: go to the subscription offer, show an
 * interstitial and run a simulated download that relabels the button to open, or open the link,
 * first asking for a rating when the app has not been rated. On the subscription offer screen a
 * non-subscriber may be shown a cached interstitial before the fragment returns to the main list.
 * The addon flow depends on the labels changing in that order, since each later click matches the
 * new text.
 */
package app.review

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import app.collections.RatingHolder
import app.adcache.InterstitialAdCache
import app.adcache.InterstitialAdListener
import app.welvevan.InterstitialCallback
import app.welvevan.InterstitialManager
import app.billing.SubscriptionManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.skinsbourg.adopt.me.R
import net.calsavan.mitimigrood.App
import net.calsavan.mitimigrood.ui.addon.AddonFragment
import net.calsavan.mitimigrood.ui.subsciptions.SubOfferFragment

/**
 * kind 0 marks an AddonFragment target and 1 a SubOfferFragment; only the public constructors pair
 * them, so the casts in onClick match the stored target.
 */
class ButtonClickListener private constructor(
    private val kind: Int,
    private val target: Any) : View.OnClickListener {
    constructor(
        fragment: AddonFragment
    ) : this(0, fragment)

    constructor(
        fragment: SubOfferFragment
    ) : this(1, fragment)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as AddonFragment
                val intAd = InterstitialManager.instance
                val title = (view as Button).text
                // The text is compared with the localized strings; a label that matches none of
                // the three makes the click do nothing.
                when (title) {
                    fragment.getString(R.string.available_with_premium) -> {
                        NavHostFragment.findNavController(fragment).navigate(R.id.subOfferFragment)
                    }
                    fragment.getString(R.string.download) -> {
                        intAd.showAd(fragment.requireActivity())
                        // The callbacks assume the binding is still set; onFinish relabels the
                        // button so the next click takes the open branch.
                        fragment.progressBarImitator.imitateLoading(
                            onStart = {
                                fragment.binding!!.textViewButtonMessage.text = fragment.getString(R.string.loading)
                                fragment.binding!!.buttonMod.visibility = View.INVISIBLE
                                fragment.binding!!.progressBarLoadingAddon.visibility = View.VISIBLE
                                fragment.binding!!.textViewProgress.visibility = View.VISIBLE
                            },
                            onProgress = { progressValue ->
                                fragment.binding!!.progressBarLoadingAddon.progress = progressValue
                                try {
                                    // Fragment.getString throws IllegalStateException once the
                                    // fragment is detached, so only the text update is skipped
                                    // while the bar progress is already set.
                                    fragment.binding!!.textViewProgress.text = fragment.getString(R.string.percent).format(progressValue)
                                } catch (ignored: IllegalStateException) {}
                            },
                            onFinish = {
                                fragment.binding!!.textViewButtonMessage.text = fragment.getString(R.string.click_to_open)
                                fragment.binding!!.buttonMod.text = fragment.getString(R.string.open)
                                fragment.binding!!.buttonMod.visibility = View.VISIBLE
                                fragment.binding!!.progressBarLoadingAddon.visibility = View.INVISIBLE
                                fragment.binding!!.textViewProgress.visibility = View.INVISIBLE
                            },
                        )
                    }
                    fragment.getString(R.string.open) -> {
                        // A rated app opens the link straight away; otherwise the rating dialog is
                        // shown and this click does not open it.
                        if(App.rated){
                            fragment.openUrl()
                        }else{
                            val ratingView = fragment.layoutInflater
                                .inflate(R.layout.app_rating, null, false)
                            // Every view of the rating layout is required; a missing one fails below
                            var missingId = R.id.buttonCancel
                            val buttonCancel = ViewBindings.findChildViewById<FloatingActionButton>(ratingView, R.id.buttonCancel)
                            if (buttonCancel != null) {
                                missingId = R.id.buttonRate
                                val buttonRate = ViewBindings.findChildViewById<MaterialButton>(ratingView, R.id.buttonRate)
                                if (buttonRate != null) {
                                    missingId = R.id.cardViewAppIcon
                                    if (ViewBindings.findChildViewById<CardView>(ratingView, R.id.cardViewAppIcon) != null) {
                                        missingId = R.id.ratingBar
                                        val ratingBar = ViewBindings.findChildViewById<RatingBar>(ratingView, R.id.ratingBar)
                                        if (ratingBar != null) {
                                            missingId = R.id.textViewAppRating
                                            if (ViewBindings.findChildViewById<TextView>(ratingView, R.id.textViewAppRating) != null) {
                                                // Reached only when all five views exist, and the
                                                // return skips the throw below.
                                                val root = ratingView as ConstraintLayout
                                                val dialogToRate = AlertDialog.Builder(fragment.requireContext())
                                                dialogToRate.setView(root)
                                                val dialog = dialogToRate.create()
                                                dialog.setOnCancelListener(AddonCancelListener.INSTANCE)
                                                // One RatingHolder instance goes to both the bar
                                                // listener and the submit listener, so they share
                                                // the same rating object.
                                                val rating = RatingHolder()
                                                ratingBar.onRatingBarChangeListener = RatingChangeListener(rating)
                                                buttonCancel.setOnClickListener(DismissClickListener(dialog, fragment))
                                                buttonRate.setOnClickListener(RatingSubmitListener(rating, fragment, dialog))
                                                dialog.show()
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                            val resourceName = ratingView.resources.getResourceName(missingId)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                    }
                }
            }
            else -> {
                val fragment = target as SubOfferFragment
                // Subscribed users skip every ad step and go back to the main list directly.
                if(!SubscriptionManager.subscribed){
                    val activity = fragment.requireActivity()
                    // The flag is cleared before any ad decision, whether or not an ad is then
                    // shown.
                    InterstitialManager.canShowInterstitial = false
                    val callback = InterstitialCallback(activity)
                    if(!InterstitialManager.shown) {
                        if(InterstitialAdCache.interstitialAd == null) {
                            // With no cached ad the callback is invoked at once with false.
                            callback.invoke(false)
                        } else {
                            val adListener = InterstitialAdListener(callback)
                            // The listener is attached before show so the ad's full-screen events
                            // reach the callback.
                            InterstitialAdCache.interstitialAd!!.setFullScreenContentCallback(adListener)
                            InterstitialAdCache.interstitialAd!!.show(activity)
                        }
                    }
                }
                // Navigation runs on every path and as soon as show returns, without waiting for
                // the ad to close.
                fragment.navigateBackToMain()
            }
        }
    }
}
