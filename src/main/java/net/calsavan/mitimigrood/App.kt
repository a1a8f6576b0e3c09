/*
 * Sets up app-wide services once per process start. onCreate stores the application context in a
 * companion field, then activates YandexMetrica with a key from resources and turns on activity
 * auto-tracking. Only in the process whose pid and name match the package does it then configure
 * StartApp, initialize Google Mobile Ads and create AppOpenManager. The companion flag rated is
 * shared mutable state that other code sets, such as AddonFragment.markAsRated.
 */
package net.calsavan.mitimigrood

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.skinsbourg.adopt.me.R
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import core.AppLifecycleCallbacks
import core.InitializationListener
import core.LifecycleCallbacks
import net.calsavan.mitimigrood.utils.AppOpenManager

class App : Application() {
    companion object {
        /**
         * Assigned at the start of onCreate; reading it before the Application is created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context
        @JvmField var rated = false
    }

    override fun onCreate() {
        super.onCreate()

        appContext = applicationContext

        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val pid = android.os.Process.myPid()
        val procInfos = manager.runningAppProcesses

        val yandexMetricaConfig =
            YandexMetricaConfig.newConfigBuilder(applicationContext.getString(R.string.app_metrica_key)).build()
        YandexMetrica.activate(applicationContext, yandexMetricaConfig)
        YandexMetrica.enableActivityAutoTracking(this)

        // Ads are only set up in the main process
        for (procInfo in procInfos) {
            // Both pid and name must match, so helper processes of the same app, whose names
            // differ from the package name, skip the ad SDK setup.
            if (procInfo.pid == pid && packageName == procInfo.processName) {
                StartAppSDK.setTestAdsEnabled(false)
                StartAppAd.disableSplash()
                MobileAds.initialize(this, InitializationListener(this))
                AppOpenManager(this)
            }
        }
    }

    val lifecycleCallbacks: LifecycleCallbacks = AppLifecycleCallbacks(this, null)
}
