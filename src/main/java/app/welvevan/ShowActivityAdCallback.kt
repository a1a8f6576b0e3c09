/*
 * Handles an app-open show result: success reports true and reloads both ad types for next time,
 * ignoring those loads; failure falls back to showing an interstitial.
 */
package app.welvevan

import android.app.Activity

class ShowActivityAdCallback(val onResult: (Boolean) -> Unit, val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            onResult(true)
            InterstitialManager.loadAppOpenAd(NoopBoolCallback)
            InterstitialManager.loadInterstitialAd(IgnoreBoolCallback)
        } else {
            InterstitialManager.showInterstitialAd(activity, onResult)
        }
    }
}
