/*
 * Once the ads SDK reports that initialisation has finished, requests the first app-open and
 * interstitial ads through InterstitialManager. The status is not inspected, and both load results
 * go to NoopBoolCallback.
 */
package core

import app.welvevan.InterstitialManager
import app.welvevan.NoopBoolCallback
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import net.calsavan.mitimigrood.App

/**
 * Starts the first ad loads once the ads SDK has initialised.
 */
class InitializationListener(val app: App) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        InterstitialManager.loadAppOpenAd(NoopBoolCallback)
        InterstitialManager.loadInterstitialAd(NoopBoolCallback)
    }
}
