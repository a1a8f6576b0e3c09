/*
 * Reports true whatever its input, then starts app-open and interstitial reloads whose results are
 * ignored.
 */
package app.welvevan

class ShowLoadedAdCallback(val onResult: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        onResult(true)
        InterstitialManager.loadAppOpenAd(DismissCallback)
        InterstitialManager.loadInterstitialAd(LoadFailCallback)
    }
}
