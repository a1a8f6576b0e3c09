package app.review

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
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
 * One listener serves two screens: kind 0 holds an AddonFragment, kind 1 a SubOfferFragment, and
 * target is cast by kind.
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
                // The button's current label acts as its state: premium leads to the offer,
                // download starts loading, open comes last.
                when (title) {
                    fragment.A(R.string.available_with_premium) -> {
                        // Premium-only items go to the subscription offer instead of downloading.
                        NavHostFragment.k0(fragment).e(R.id.subOfferFragment)
                    }
                    fragment.A(R.string.download) -> {
                        // The interstitial is requested before the simulated progress starts.
                        intAd.showAd(fragment.Z())
                        fragment.progressBarImitator.imitateLoading(
                            onPreUpdateUI = {
                                fragment.binding.tvName.text = fragment.A(R.string.loading)
                                fragment.binding.btnDownloadApk.visibility = View.INVISIBLE
                                fragment.binding.progressBarProgress.visibility = View.VISIBLE
                                fragment.binding.tvProgress.visibility = View.VISIBLE
                            },
                            onProgressUpdateUI = { progressValue ->
                                fragment.binding.progressBarProgress.progress = progressValue
                                try {
                                    // An IllegalStateException here only skips this label update;
                                    // the bar's progress is already set.
                                    fragment.binding.tvProgress.text = fragment.A(R.string.percent).format(progressValue)
                                } catch (ignored: IllegalStateException) {}
                            },
                            onPostUpdateUI = {
                                fragment.binding.tvName.text = fragment.A(R.string.click_to_open)
                                fragment.binding.btnDownloadApk.text = fragment.A(R.string.open)
                                fragment.binding.btnDownloadApk.visibility = View.VISIBLE
                                fragment.binding.progressBarProgress.visibility = View.INVISIBLE
                                fragment.binding.tvProgress.visibility = View.INVISIBLE
                            },
                        )
                    }
                    fragment.A(R.string.open) -> {
                        // Users already marked as rated open the URL directly; others get the
                        // rating dialog first.
                        if(App.rated){
                            fragment.openUrl()
                        }else{
                            val ratingView = (fragment.K ?: fragment.W(null))
                                .inflate(R.layout.app_rating, null, false)
                            // Every view of the rating layout is required; a missing one fails below
                            var missingId = R.id.buttonCancel
                            // Each view found moves missingId on to the next one, so the exception
                            // below names the first absent view.
                            val buttonCancel = a0.b_2.a(ratingView, R.id.buttonCancel) as FloatingActionButton?
                            if (buttonCancel != null) {
                                missingId = R.id.buttonRate
                                val buttonRate = a0.b_2.a(ratingView, R.id.buttonRate) as MaterialButton?
                                if (buttonRate != null) {
                                    missingId = R.id.cardViewAppIcon
                                    if (a0.b_2.a(ratingView, R.id.cardViewAppIcon) as CardView? != null) {
                                        missingId = R.id.ratingBar
                                        val ratingBar = a0.b_2.a(ratingView, R.id.ratingBar) as RatingBar?
                                        if (ratingBar != null) {
                                            missingId = R.id.textViewAppRating
                                            if (a0.b_2.a(ratingView, R.id.textViewAppRating) as TextView? != null) {
                                                // All five views exist here, so the root cast and
                                                // the non-null uses below hold.
                                                val root = ratingView as ConstraintLayout
                                                val dialogToRate = AlertDialog.Builder(fragment.a0())
                                                dialogToRate.setView(root)
                                                val dialog = dialogToRate.create()
                                                dialog.setOnCancelListener(AddonCancelListener.instance)
                                                // The same object is given to the bar listener and
                                                // the submit listener.
                                                val rating = x7.g_2()
                                                ratingBar.onRatingBarChangeListener = RatingChangeListener(rating)
                                                buttonCancel.setOnClickListener(DismissClickListener(dialog, fragment))
                                                buttonRate.setOnClickListener(RatingSubmitListener(rating, fragment, dialog))
                                                dialog.show()
                                                // Returning here skips the missing-view failure
                                                // below.
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached only when a view was absent; the message carries its full
                            // resource name.
                            val resourceName = ratingView.resources.getResourceName(missingId)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                    }
                }
            }
            else -> {
                val fragment = target as SubOfferFragment
                // Subscribed users skip every ad step and reach fragment.k0() directly.
                if(!SubscriptionManager.subscribed){
                    val activity = fragment.Z()
                    // canShow is cleared before any ad attempt, whether or not an ad is then
                    // shown.
                    InterstitialManager.canShow = false
                    val callback = InterstitialCallback(activity)
                    // When an interstitial was already shown, nothing is shown and the callback is
                    // not invoked.
                    if(!InterstitialManager.shown) {
                        if(InterstitialAdCache.interstitialAd == null) {
                            // With no cached ad, the callback runs at once with false.
                            callback.invoke(false)
                        } else {
                            val adListener = InterstitialAdListener(callback)
                            // Both calls use the cached ad; the listener wrapping callback is
                            // attached first.
                            InterstitialAdCache.interstitialAd!!.b(adListener)
                            InterstitialAdCache.interstitialAd!!.d(activity)
                        }
                    }
                }
                // Runs in every case, subscribed or not.
                fragment.k0()
            }
        }
    }
}
