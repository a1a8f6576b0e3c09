/*
 * Turns a StartApp load result into a Boolean callback: true when an ad arrives, false when
 * receiving fails.
 */
package app.adcache

import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

class StartAppAdListener(val callback: (Boolean) -> Unit) : AdEventListener {
    override fun onReceiveAd(ad: Ad) {
        callback(true)
    }

    override fun onFailedToReceiveAd(ad: Ad?) {
        callback(false)
    }
}
