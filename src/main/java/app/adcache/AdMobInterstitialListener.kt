/*
 * Receives the result of an interstitial ad load, stores the loaded ad in InterstitialAdCache or
 * clears it on failure, then reports true or false to the callback.
 */
package app.adcache

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AdMobInterstitialListener(val callback: (Boolean) -> Unit) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        InterstitialAdCache.interstitialAd = ad
        callback(true)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        InterstitialAdCache.interstitialAd = null
        callback(false)
    }
}
