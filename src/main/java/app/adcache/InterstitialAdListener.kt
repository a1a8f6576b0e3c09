/*
 * Follows an interstitial on screen: it sets InterstitialManager.isAdShowing while the ad
 * displays, and on dismissal or show failure removes it from InterstitialAdCache so it is not
 * reused, reporting true on dismissal or false on failure.
 */
package app.adcache

import app.welvevan.InterstitialManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialAdListener(val callback: (Boolean) -> Unit) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        InterstitialManager.isAdShowing = true
    }

    override fun onAdDismissedFullScreenContent() {
        InterstitialAdCache.interstitialAd = null
        InterstitialManager.isAdShowing = false
        callback(true)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        InterstitialAdCache.interstitialAd = null
        callback(false)
    }
}
