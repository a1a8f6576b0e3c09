/*
 * Opens the addon screen from the main list with an addon and a skin that differ in type and
 * votes, and checks its texts, the download button's states, and the rating dialog that Open shows
 * while App.rated is false. Opening the url or the market page is seen through the activity's next
 * started intent, which Robolectric records instead of starting anything.
 */
package net.calsavan.mitimigrood.ui

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import com.skinsbourg.adopt.me.R
import item.ContentType
import model.Addon
import net.calsavan.mitimigrood.App
import net.calsavan.mitimigrood.AppHost
import net.calsavan.mitimigrood.AppTestBase
import net.calsavan.mitimigrood.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class AddonTest : AppTestBase() {
    private val addon = Addon(ContentType.ADDON, title = "Castle", author = "Alex", description = "Walls",
        url = "https://example.com/castle", likes = "30", dislikes = "10", images = listOf("http://127.0.0.1:1/a.png"))
    /**
     * The same item as a skin without votes, so that its vote and rating rows must be hidden.
     */
    private val skin = addon.copy(type = ContentType.SKIN, likes = null, dislikes = null)

    /**
     * Leaves the offer with its cancel, opens the item from the main fragment, and gives the
     * navigation 500 ms.
     */
    private fun open(item: Addon): MainActivity {
        val activity = launchToMain()
        val main = activity.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as MainFragment
        MainFragment.openAddon(main, item)
        AppHost.run(500)
        return activity
    }

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun addonShowsLikesAndTruncatedRatingButSkinDoesNot() {
        val activity = open(addon)
        assertEquals("Castle", text(activity, R.id.textViewAddonTitle))
        assertEquals("by Alex", text(activity, R.id.textViewAddonAuthor))
        assertEquals("30", text(activity, R.id.textViewLikes))
        assertEquals("10", text(activity, R.id.textViewDislikes))
        // 30 likes of 40 votes are 0.75 of five stars, that is 3.75; the text expects 3.7, cut
        // rather than rounded, and the bar may be off by up to 0.3.
        assertEquals("3.7", text(activity, R.id.textViewRating))
        assertEquals(3.75f, activity.findViewById<RatingBar>(R.id.ratingBarAddon).rating, 0.3f)
        // One banner is expected in the container, as nothing is subscribed here.
        assertEquals(1, activity.findViewById<android.view.ViewGroup>(R.id.bannerContainer).childCount)
        activity.findViewById<View>(R.id.buttonCancel).performClick()
        AppHost.run(300)
        assertEquals(R.id.mainFragment, AppHost.destination(activity))
        MainFragment.openAddon(activity.supportFragmentManager.fragments[0].childFragmentManager.fragments[0] as MainFragment, skin)
        AppHost.run(500)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.linearLayoutLikesDislikes).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.linearLayoutRating).visibility)
    }

    @Test
    fun downloadReachesOpenAndOpenWhenRatedStartsTheUrl() {
        val activity = open(addon)
        val button = activity.findViewById<Button>(R.id.buttonMod)
        button.performClick()
        AppHost.run(300)
        assertEquals("Loading…", text(activity, R.id.textViewButtonMessage))
        // Another screen covers this one for a moment, as a shown ad does; the download goes on.
        AppHost.controller!!.pause().resume()
        AppHost.runUntil { button.text.toString() == "Open" }
        assertEquals("Open", button.text.toString())
        assertEquals("Click to open", text(activity, R.id.textViewButtonMessage))
        // Once rated, Open starts the url's view at once instead of the dialog.
        App.rated = true
        button.performClick()
        assertEquals("https://example.com/castle", shadowOf(activity).nextStartedActivity.dataString)
    }

    /**
     * Setting the text to Open skips the download, and App.rated, reset before each test, is
     * false, so the click shows the rating dialog.
     */
    private fun ratingDialog(activity: MainActivity): AlertDialog {
        val button = activity.findViewById<Button>(R.id.buttonMod)
        button.text = "Open"
        button.performClick()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun ratingDialogRoutesByStars() {
        val activity = open(addon)
        var dialog = ratingDialog(activity)
        // With no stars set, Rate keeps the dialog open and leaves the app unrated.
        dialog.findViewById<View>(R.id.buttonRate).performClick()
        assertTrue(dialog.isShowing)
        assertFalse(App.rated)
        // Three stars open the addon's url, mark the app rated and close the dialog.
        dialog.findViewById<RatingBar>(R.id.ratingBar).rating = 3f
        dialog.findViewById<View>(R.id.buttonRate).performClick()
        assertEquals("https://example.com/castle", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(App.rated)
        assertFalse(dialog.isShowing)

        App.rated = false
        dialog = ratingDialog(activity)
        dialog.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        dialog.findViewById<View>(R.id.buttonRate).performClick()
        AppHost.run(300)
        // No store here: the review request fails and the market page opens.
        val market = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=com.skinsbourg.adopt.me", market.dataString)
        // Nothing else was started, so five stars lead to the market page only, not to the url.
        assertNull(shadowOf(activity).nextStartedActivity)

        App.rated = false
        dialog = ratingDialog(activity)
        // Cancel also counts as rated: it opens the url and saves RATED in the activity's
        // preferences.
        dialog.findViewById<View>(R.id.buttonCancel).performClick()
        assertTrue(App.rated)
        assertEquals("https://example.com/castle", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(activity.getPreferences(0).getBoolean("RATED", false))
    }
}
