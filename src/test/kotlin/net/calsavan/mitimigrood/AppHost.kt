package net.calsavan.mitimigrood

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.Navigation
import app.adcache.AppOpenAdCache
import app.adcache.InterstitialAdCache
import app.billing.SubscriptionManager
import app.progress.ListenerRegistry
import app.welvevan.InterstitialManager
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.MobileAds
import com.skinsbourg.adopt.me.R
import com.startapp.sdk.adsbase.StartAppAd
import com.sun.net.httpserver.HttpServer
import net.calsavan.mitimigrood.ui.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.nio.file.Path
import java.time.Duration

/**
 * The host's part that Robolectric leaves out, shared by the start and the tests.
 */
object AppHost {
    var controller: ActivityController<MainActivity>? = null

    /** Installs the merged manifest's content providers, as Android does before the app starts. */
    @Suppress("UNCHECKED_CAST")
    fun installProviders() {
        val context = RuntimeEnvironment.getApplication()
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
        for (provider in info.providers.orEmpty()) {
            Robolectric.setupContentProvider(Class.forName(provider.name) as Class<ContentProvider>, provider.authority)
        }
    }

    /**
     * Installs the providers and starts MainActivity. The splash opens the offer only once the
     * subscription's details have come from their IO thread, so its clock waits for them.
     */
    fun launch(): MainActivity {
        installProviders()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        runUntil({ Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }) {
            SubscriptionManager.skuDetailsLiveData.value != null
        }
        return controller!!.get()
    }

    /** Closes the activity, so that the process's lifecycle stops as the app leaves. */
    fun close() {
        controller?.pause()?.stop()?.destroy()
        controller = null
        run(800)
    }

    /** Lets [millis] pass in real time on the main looper, so background work can land too. */
    fun run(millis: Long) {
        repeat((millis / 20).toInt()) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** Runs the main looper, a [turn] at a time (by default as [run] does), until [done] holds, for 30 s at most. */
    fun runUntil(turn: () -> Unit = { run(100) }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) turn()
    }

    /** The shown screen: its fragment's name and its visible texts. */
    fun screen(activity: FragmentActivity): String {
        val host = activity.supportFragmentManager.fragments.first()
        val fragment = host.childFragmentManager.primaryNavigationFragment
        return "${fragment?.javaClass?.simpleName}: " + texts(activity.window.decorView).joinToString(" | ")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The navigation's current destination. */
    fun destination(activity: FragmentActivity): Int? =
        Navigation.findNavController(activity, R.id.navHostFragment).currentDestination?.id
}

/**
 * A test of the app: each one starts as a new process would, and closes the app at its end.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    @Before
    fun resetApp() {
        ListenerRegistry.activeListeners.clear()
        ListenerRegistry.pendingListeners.clear()
        SubscriptionManager.subscribed = false
        SubscriptionManager.billingClient = null
        SubscriptionManager.skuDetailsLiveData.value = null
        AppOpenAdCache.appOpenAd = null
        InterstitialAdCache.interstitialAd = null
        InterstitialManager.isAdShowing = false
        InterstitialManager.canShowInterstitial = false
        InterstitialManager.shown = false
        App.rated = false
        MobileAds.setTestLoadsFail(false)
        StartAppAd.setTestLoadsFail(false)
        BillingClient.clearPurchasesForTest()
    }

    /** Closes the app; the next test's process lifecycle holds none of this app's observers. */
    @After
    fun closeApp() {
        AppHost.close()
        val owner = ProcessLifecycleOwner.get()
        ProcessLifecycleOwner::class.java.getDeclaredField("mRegistry").apply { isAccessible = true }
            .set(owner, LifecycleRegistry(owner))
    }

    /** Starts the posts server on a free port and points the app at it. */
    fun startPostsServer(): HttpServer {
        val server = PostsServer.start(0, Path.of("stubs/posts-server/posts.json"))
        System.setProperty("server.url", "http://127.0.0.1:${server.address.port}/wp-json/wp/v2/")
        return server
    }

    /** Launches the app and leaves the splash's offer for the main list with the offer's cancel. */
    fun launchToMain(): MainActivity {
        val activity = AppHost.launch()
        AppHost.run(1500)
        activity.findViewById<View>(R.id.buttonCancel).performClick()
        AppHost.run(500)
        return activity
    }
}
