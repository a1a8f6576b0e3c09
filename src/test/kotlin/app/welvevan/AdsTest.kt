/*
 * Runs the whole app to check when ads show: the app-open ad during the splash, an interstitial
 * before an addon opens, and the app-open ad on a return to the app. The tests read and set the ad
 * state kept in AppOpenAdCache, InterstitialAdCache and InterstitialManager, which AppTestBase
 * resets before each test, and switch both ad SDKs to failing loads where a test needs it.
 */
package app.welvevan

import app.adcache.AppOpenAdCache
import app.adcache.InterstitialAdCache
import com.google.android.gms.ads.MobileAds
import com.skinsbourg.adopt.me.R
import com.startapp.sdk.adsbase.StartAppAd
import item.ContentType
import model.Addon
import net.calsavan.mitimigrood.AppHost
import net.calsavan.mitimigrood.AppTestBase
import net.calsavan.mitimigrood.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class AdsTest : AppTestBase() {
    @Test
    fun splashShowsTheLoadedAppOpenAdThenPreloads() {
        val activity = AppHost.launch()
        AppHost.run(1500)
        // The ad moved the splash on long before its imitated progress ended.
        assertEquals(R.id.subOfferFragment, AppHost.destination(activity))
        assertFalse(InterstitialManager.isAdShowing)
        assertNotNull(AppOpenAdCache.appOpenAd)
        assertNotNull(InterstitialAdCache.interstitialAd)
    }

    @Test
    fun whenEveryLoadFailsTheSplashStillEnds() {
        // Both ad SDKs fail every load, so the splash is expected to end on its own progress
        // alone.
        MobileAds.setTestLoadsFail(true)
        StartAppAd.setTestLoadsFail(true)
        val activity = AppHost.launch()
        AppHost.run(3000)
        assertEquals(R.id.splashFragment, AppHost.destination(activity))
        // runUntil gives up after 30 s, and the next assertion then fails if the splash never
        // ended.
        AppHost.runUntil { AppHost.destination(activity) != R.id.splashFragment }
        assertTrue(InterstitialManager.canShowInterstitial)
        assertEquals(R.id.subOfferFragment, AppHost.destination(activity))
        assertNull(AppOpenAdCache.appOpenAd)
    }

    @Test
    fun interstitialShowsBeforeAnAddonOpensButNotRightAfterAnotherAd() {
        // The offer's cancel has just shown an interstitial.
        val activity = launchToMain()
        val mainFragment = activity.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as MainFragment
        val addon = Addon(ContentType.SKIN, title = "Skin", author = "A", description = "", url = "https://example.com",
            likes = null, dislikes = null, images = emptyList())
        // Cleared so that the next assertion tells whether opening this addon showed an
        // interstitial.
        InterstitialManager.shown = false
        MainFragment.openAddon(mainFragment, addon)
        assertFalse(InterstitialManager.shown)
        AppHost.run(300)
        activity.onBackPressed()
        AppHost.run(300)
        // Kept before it is shown, to check afterwards that showing it set its content callback.
        val interstitial = InterstitialAdCache.interstitialAd!!
        MainFragment.openAddon(mainFragment, addon)
        assertTrue(InterstitialManager.shown)
        assertTrue(InterstitialManager.isAdShowing)
        assertNotNull(interstitial.fullScreenContentCallback)
        AppHost.run(300)
        assertFalse(InterstitialManager.isAdShowing)
        assertEquals(R.id.addonFragment, AppHost.destination(activity))
    }

    @Test
    fun appOpenAdOnReturnShowsOnlyWithinFourHours() {
        AppHost.launch()
        AppHost.run(1500)
        val controller = AppHost.controller!!
        fun leaveAndReturn() {
            // Pausing and stopping, then restarting and resuming, imitates leaving the app and
            // coming back.
            controller.pause().stop()
            AppHost.run(1000)
            controller.restart().resume()
        }
        val stale = AppOpenAdCache.appOpenAd!!
        // 14,400,000 ms is exactly four hours, so this ad counts as too old: it is not shown and
        // gets no callback.
        AppOpenAdCache.loadTime = Date().time - 14400000L
        leaveAndReturn()
        assertNull(stale.fullScreenContentCallback)
        AppHost.run(500)
        val fresh = AppOpenAdCache.appOpenAd!!
        // 14,300,000 ms is 100 s under four hours, so the reloaded ad is still fresh and is shown.
        AppOpenAdCache.loadTime = Date().time - 14300000L
        leaveAndReturn()
        assertNotNull(fresh.fullScreenContentCallback)
        assertTrue(InterstitialManager.isAdShowing)
    }
}
