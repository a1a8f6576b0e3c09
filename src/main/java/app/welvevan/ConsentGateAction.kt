/*
 * On true, reports success and starts app-open and interstitial loads whose results are ignored;
 * on false, falls back to a StartApp ad.
 */
package app.welvevan

class ConsentGateAction(val onResult: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            onResult(true)
            InterstitialManager.loadAppOpenAd(DismissCallback)
            InterstitialManager.loadInterstitialAd(LoadFailCallback)
        } else {
            InterstitialManager.showStartAppAd(onResult)
        }
    }
}
