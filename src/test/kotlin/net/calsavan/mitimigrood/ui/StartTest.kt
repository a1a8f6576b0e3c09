package net.calsavan.mitimigrood.ui

import android.content.Context
import android.widget.ProgressBar
import com.skinsbourg.adopt.me.R
import net.calsavan.mitimigrood.App
import net.calsavan.mitimigrood.AppHost
import net.calsavan.mitimigrood.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class StartTest : AppTestBase() {
    @Test
    fun splashReadsRatedFlagAndOpensTheOffer() {
        RuntimeEnvironment.getApplication().getSharedPreferences("net.calsavan.mitimigrood.ui.MainActivity", Context.MODE_PRIVATE)
            .edit().putBoolean("RATED", true).commit()
        val activity = AppHost.launch()
        assertEquals(R.id.splashFragment, AppHost.destination(activity))
        AppHost.run(1500)
        assertTrue(App.rated)
        // Unsubscribed, and the subscription's details have arrived.
        assertEquals(R.id.subOfferFragment, AppHost.destination(activity))
    }
}
