/*
 * On a successful interstitial load, reports true and shows the interstitial with onFailure as its
 * handler; on failure, loads a StartApp ad instead, and LoadAdCallbackPair decides what follows.
 */
package app.welvevan

import android.app.Activity
import app.adcache.StartAppAdListener

class StartAppLoadCallback(val onResult: (Boolean) -> Unit, val activity: Activity, val onFailure: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            onResult(true)
            InterstitialManager.showInterstitialAd(activity, onFailure)
        } else {
            val startAppAd = InterstitialManager.startAppAd
            startAppAd.loadAd(StartAppAdListener(LoadAdCallbackPair(onResult, onFailure)))
        }
    }
}
