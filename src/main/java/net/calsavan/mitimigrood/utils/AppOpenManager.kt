/*
 * Shows a cached app open ad whenever the whole process returns to the foreground. The init block
 * registers this object for per-activity callbacks, which keep currentActivity pointing at the
 * latest started or resumed activity. It also registers it as a ProcessLifecycleOwner observer,
 * whose ON_START calls showAdIfAvailable. The ad and its load time come from AppOpenAdCache, and
 * InterstitialManager.isAdShowing suppresses a second show.
 */
package net.calsavan.mitimigrood.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.welvevan.InterstitialCallback
import app.welvevan.InterstitialManager
import app.adcache.AppOpenAdCache
import app.adcache.AppOpenFullScreenListener
import java.util.Date

class AppOpenManager(application: Application) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver {
    var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /** Shows the ad if one isn't already showing. */
    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onSTART() {
        showAdIfAvailable()
    }

    /** Shows the cached app open ad unless one is showing or the cached ad is older than four hours. */
    private fun showAdIfAvailable() {
        // Assumes an activity was recorded before the process start event; with none, the !!
        // throws.
        val activity = currentActivity!!
        InterstitialCallback(activity).apply {
            when {
                InterstitialManager.isAdShowing -> {}
                // 14400000 ms is 4 × 60 × 60 × 1000. Without a usable ad, the callback is invoked
                // with false.
                AppOpenAdCache.appOpenAd == null || Date().time - AppOpenAdCache.loadTime >= 14400000L -> {
                    invoke(false)
                }
                else -> {
                    // Set before show so each full-screen event of this display goes to the
                    // listener wrapping this callback.
                    AppOpenAdCache.appOpenAd!!.setFullScreenContentCallback(AppOpenFullScreenListener(this))
                    AppOpenAdCache.appOpenAd!!.show(activity)
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Compared by identity so a late destroy of an older activity doesn't clear a newer one.
        if (currentActivity === activity) currentActivity = null
    }
}
