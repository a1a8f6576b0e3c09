/*
 * Follows a cached app-open ad on screen: it sets InterstitialManager.isAdShowing while the ad
 * displays, and on dismissal or show failure drops the ad from AppOpenAdCache so it is not shown
 * twice, then reports true or false.
 */
package app.adcache

import app.welvevan.InterstitialManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenFullScreenListener(val callback: (Boolean) -> Unit) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        InterstitialManager.isAdShowing = true
    }

    override fun onAdDismissedFullScreenContent() {
        AppOpenAdCache.appOpenAd = null
        InterstitialManager.isAdShowing = false
        callback(true)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AppOpenAdCache.appOpenAd = null
        callback(false)
    }
}
