/*
 * After a StartApp load, success reports true and shows the ad with onFailure as its handler;
 * failure reports false to onSuccess.
 */
package app.welvevan

class LoadAdCallbackPair(val onSuccess: (Boolean) -> Unit, val onFailure: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            onSuccess(true)
            InterstitialManager.showStartAppAd(onFailure)
        } else {
            onSuccess(false)
        }
    }
}
