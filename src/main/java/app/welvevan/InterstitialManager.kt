package app.welvevan

import android.app.Activity
import android.widget.FrameLayout
import app.adcache.AdMobInterstitialListener
import app.adcache.AppOpenAdListener
import app.adcache.InterstitialAdCache
import app.adcache.InterstitialAdListener
import app.adcache.StartAppDisplayListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.skinsbourg.adopt.me.R
import com.startapp.sdk.adsbase.StartAppAd
import net.calsavan.mitimigrood.App

/**
 * Loads and shows the app's ads. The fallback chains: an app-open ad, else an interstitial, else a
 * StartApp ad; each shown ad preloads the next ones.
 */
object InterstitialManager {
    val instance: InterstitialManager get() = this

    /** True while a full-screen ad is on screen. */
    var isAdShowing = false
    /**
     * Cleared when another full-screen ad has just been tried (and at the start, as the splash
     * tries one); the next interstitial before an addon is then skipped once. The splash sets it
     * when it ends by its progress, without an ad.
     */
    var canShowInterstitial = false
    /** True once an interstitial has been shown. */
    var shown = false
    /** When set, the splash's loaded app-open ad is not shown. */
    var skipAppOpenAd = false
    val startAppAd: StartAppAd by lazy { StartAppAd(App.appContext) }

    fun loadAppOpenAd(callback: (Boolean) -> Unit) {
        val context = App.appContext
        AppOpenAd.load(context, context.getString(R.string.app_open_ad_key), AdRequest.Builder().build(), AppOpenAdListener(callback))
    }

    fun loadInterstitialAd(callback: (Boolean) -> Unit) {
        val context = App.appContext
        InterstitialAd.load(context, context.getString(R.string.app_interstitial_ad_key), AdRequest.Builder().build(), AdMobInterstitialListener(callback))
    }

    /** Loads an app-open ad; the callback then shows it or falls back to the interstitial. */
    fun showAd(callback: InterstitialShowCallback) = loadAppOpenAd(callback)

    /** Shows the cached interstitial, else a StartApp ad; the callback runs when it is over. */
    fun showInterstitialAd(activity: Activity, callback: (Boolean) -> Unit) =
        showCachedInterstitial(activity, ConsentGateAction(callback))

    /** Shows the loaded StartApp ad; the callback runs when it is over or was not shown. */
    fun showStartAppAd(callback: (Boolean) -> Unit) {
        startAppAd.showAd(StartAppDisplayListener(ShowLoadedAdCallback(callback)))
    }

    /** The interstitial before an addon opens, unless another ad has just been tried. */
    fun showInterstitial(activity: Activity) {
        if (canShowInterstitial) showAd(activity) else canShowInterstitial = true
    }

    /** Shows the cached interstitial, else a StartApp ad directly. */
    fun showAd(activity: Activity) = showCachedInterstitial(activity, StartAppShowCallback(activity))

    private fun showCachedInterstitial(activity: Activity, callback: (Boolean) -> Unit) {
        val ad = InterstitialAdCache.interstitialAd
        if (ad == null) {
            callback(false)
        } else {
            shown = true
            ad.setFullScreenContentCallback(InterstitialAdListener(callback))
            ad.show(activity)
        }
    }

    fun loadBanner(activity: Activity, key: String, container: FrameLayout) {
        val adView = AdView(activity)
        adView.setAdUnitId(key)
        adView.setAdSize(AdSize.BANNER)
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
