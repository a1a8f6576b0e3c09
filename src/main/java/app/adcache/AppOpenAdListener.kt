/*
 * Receives an app-open ad load result, caching the ad with the current epoch-millisecond time on
 * success or resetting both cache fields on failure, then reports the outcome.
 */
package app.adcache

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenAdListener(val callback: (Boolean) -> Unit) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        AppOpenAdCache.appOpenAd = ad
        // InterstitialShowCallback compares this time against its age limit before showing the ad.
        AppOpenAdCache.loadTime = Date().time
        callback(true)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AppOpenAdCache.appOpenAd = null
        AppOpenAdCache.loadTime = 0
        callback(false)
    }
}
