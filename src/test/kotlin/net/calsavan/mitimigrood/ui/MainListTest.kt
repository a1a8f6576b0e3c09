/*
 * Runs the app against the local posts server to check the main grid: its header items and five
 * catalogue entries, the snackbar shown when loading fails, and opening an addon from the grid.
 * Each test gets its own server, started before it and stopped after it.
 */
package net.calsavan.mitimigrood.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.progress.ListenerRegistry
import app.recommended.RecommendedAddonAdapter
import com.skinsbourg.adopt.me.R
import com.sun.net.httpserver.HttpServer
import net.calsavan.mitimigrood.AppHost
import net.calsavan.mitimigrood.AppTestBase
import net.calsavan.mitimigrood.ui.addon.AddonFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class MainListTest : AppTestBase() {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // Also points the server.url property at the new server's port.
        server = startPostsServer()
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun mainListShowsTheCatalogue() {
        val activity = launchToMain()
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerViewAddons)
        // Waits until all eight items exist and more than one child is laid out, so the
        // recommended row at position 1 can be read.
        AppHost.runUntil { grid.adapter?.itemCount == 8 && grid.childCount > 1 }
        // Sorted, since the test checks only which titles were loaded, not their order.
        val titles = ListenerRegistry.activeListeners.map { it.title }.sorted()
        assertEquals(listOf("Castle Builder", "Farm Helper", "Knight Skin", "Robot Skin", "Sky Islands"), titles)
        // "Recommended", the recommended row, "Similar", then the five addons and skins.
        assertEquals(8, grid.adapter!!.itemCount)
        val row = grid.getChildAt(1) as RecyclerView
        assertEquals(5, (row.adapter as RecommendedAddonAdapter).itemCount)
        val screen = AppHost.screen(activity)
        assertTrue(screen, screen.contains("Recommended | ") && screen.contains(" | Similar | "))
    }

    @Test
    fun loadErrorShowsSnackbar() {
        // Set after the server's own address and before launch; Volley turns a 4xx answer into
        // ClientError, whose class name the snackbar is expected to show.
        System.setProperty("server.url", "http://127.0.0.1:${server.address.port}/wp-json/wp/v2/missing/")
        val activity = launchToMain()
        AppHost.runUntil { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        val text = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text
        assertEquals("com.android.volley.ClientError", text.toString())
    }

    @Test
    fun gridItemOpensItsAddon() {
        val activity = launchToMain()
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerViewAddons)
        // Position 3 is the first addon after the three header items.
        AppHost.runUntil { grid.findViewHolderForAdapterPosition(3) != null }
        grid.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        AppHost.run(500)
        assertEquals(R.id.addonFragment, AppHost.destination(activity))
        // The opened addon must be the first one the registry holds.
        assertEquals(ListenerRegistry.activeListeners[0], AddonFragment.addon)
    }
}
