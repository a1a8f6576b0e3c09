/*
 * Holds one cached app-open ad and its load time in epoch milliseconds.
 */
package app.adcache

import com.google.android.gms.ads.appopen.AppOpenAd

object AppOpenAdCache {
    var appOpenAd: AppOpenAd? = null
    var loadTime: Long = 0
}
