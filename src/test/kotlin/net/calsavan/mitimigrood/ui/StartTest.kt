/*
 * Checks the splash: that it reads the saved rating flag and opens the offer, and that an ad load
 * landing after the imitated progress has ended does not move the screen again. The second test
 * finds the time of the splash's ad request on the main looper's schedule and posts the splash's
 * completion for that same moment.
 */
package net.calsavan.mitimigrood.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.ProgressBar
import app.splash.SplashCompleteAction
import com.skinsbourg.adopt.me.R
import net.calsavan.mitimigrood.App
import net.calsavan.mitimigrood.AppHost
import net.calsavan.mitimigrood.AppTestBase
import net.calsavan.mitimigrood.ui.splash.SplashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class StartTest : AppTestBase() {
    @Test
    fun splashReadsRatedFlagAndOpensTheOffer() {
        // The same preferences file that activity.getPreferences reads for MainActivity in
        // AddonTest; commit writes it before launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("net.calsavan.mitimigrood.ui.MainActivity", Context.MODE_PRIVATE)
            .edit().putBoolean("RATED", true).commit()
        val activity = AppHost.launch()
        assertEquals(R.id.splashFragment, AppHost.destination(activity))
        AppHost.run(1500)
        assertTrue(App.rated)
        // Unsubscribed, and the subscription's details have arrived.
        assertEquals(R.id.subOfferFragment, AppHost.destination(activity))
    }

    @Test
    fun adLoadedAfterTheProgressEndedLeavesTheNextScreen() {
        val activity = AppHost.launch()
        val host = activity.supportFragmentManager.fragments.first()
        val splash = host.childFragmentManager.primaryNavigationFragment as SplashFragment
        // Once the tasks due now have run, the next one is the splash's ad request.
        val looper = shadowOf(Looper.getMainLooper())
        var adRequestTime = 0L
        // idle runs every task that is due now; the loop stops once the next task is due later
        // than the current uptime.
        AppHost.runUntil({ looper.idle() }) {
            adRequestTime = looper.nextScheduledTaskTime.toMillis()
            adRequestTime > SystemClock.uptimeMillis()
        }
        // The imitated progress ends just after the ad is asked for, before its load lands.
        Handler(Looper.getMainLooper()).postAtTime({
            SplashCompleteAction(splash).invoke()
            // Runs the navigation at once instead of waiting for the fragment manager.
            host.childFragmentManager.executePendingTransactions()
        }, adRequestTime)
        AppHost.run(1500)
        assertEquals(R.id.subOfferFragment, AppHost.destination(activity))
    }
}
