/*
 * Turns StartApp display events into a Boolean callback, keeping InterstitialManager.isAdShowing
 * set while the ad is on screen; hiding reports true and not displaying reports false.
 */
package app.adcache

import app.welvevan.InterstitialManager
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener

class StartAppDisplayListener(val callback: (Boolean) -> Unit) : AdDisplayListener {

    override fun adDisplayed(ad: Ad?) {
        InterstitialManager.isAdShowing = true
    }

    override fun adHidden(ad: Ad?) {
        InterstitialManager.isAdShowing = false
        callback(true)
    }

    override fun adClicked(ad: Ad?) {}

    override fun adNotDisplayed(ad: Ad?) {
        callback(false)
    }
}
