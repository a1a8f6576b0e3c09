package net.calsavan.mitimigrood

import androidx.recyclerview.widget.RecyclerView
import com.skinsbourg.adopt.me.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start (README): runs the app with Robolectric as its host and prints each new screen until
 * the addon grid shows, or for a minute at most.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    @Test
    fun start() {
        val activity = AppHost.launch()
        var shown = ""
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            AppHost.run(100)
            val screen = AppHost.screen(activity)
            if (screen != shown) println(screen)
            shown = screen
            val grid = activity.findViewById<RecyclerView>(R.id.recyclerViewAddons)
            if (grid != null && grid.isShown && grid.childCount > 3) return
        }
    }
}
