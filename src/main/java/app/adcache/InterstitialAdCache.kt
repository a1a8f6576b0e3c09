/*
 * Holds one loaded interstitial ad, null after a failed load, dismissal or failed show.
 */
package app.adcache

import com.google.android.gms.ads.interstitial.InterstitialAd

object InterstitialAdCache {
    var interstitialAd: InterstitialAd? = null
}
