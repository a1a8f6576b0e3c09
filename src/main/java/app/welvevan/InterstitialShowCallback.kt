package app.welvevan

import android.app.Activity
import app.adcache.AppOpenAdCache
import app.adcache.AppOpenFullScreenListener
import java.util.Date

/**
 * On success, reports true, then, unless skipAppOpenAd is set or an ad is already showing, tries
 * the cached app-open ad and sends its outcome to ShowActivityAdCallback; on failure, starts
 * another interstitial load handled by StartAppLoadCallback.
 */
class InterstitialShowCallback(val onResult: (Boolean) -> Unit, val activity: Activity, val onFailure: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            onResult(true)
            if (!InterstitialManager.skipAppOpenAd) {
                val showed = ShowActivityAdCallback(onFailure, activity)
                if (!InterstitialManager.isAdShowing) {
                    // Show the cached app-open ad only if it was loaded less than four hours ago
                    if (!(AppOpenAdCache.appOpenAd != null && Date().time - AppOpenAdCache.loadTime < 14400000L)) {
                        showed(false)
                    } else {
                        AppOpenAdCache.appOpenAd!!.fullScreenContentCallback = AppOpenFullScreenListener(showed)
                        AppOpenAdCache.appOpenAd!!.show(activity)
                    }
                }
            }
        } else {
            InterstitialManager.loadInterstitialAd(StartAppLoadCallback(onResult, activity, onFailure))
        }
    }
}
