/*
 * On false shows a StartApp ad on the activity; either way then starts an interstitial load whose
 * result is ignored.
 */
package app.welvevan

import android.app.Activity
import com.startapp.sdk.adsbase.StartAppAd

class StartAppShowCallback(val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (!value) StartAppAd.showAd(activity)
        InterstitialManager.loadInterstitialAd(HideCallback)
    }
}
