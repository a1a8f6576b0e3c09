/*
 * Exercises the OMID helpers under Robolectric. It checks how callBridge renders a JavaScript call
 * into a WebView and defers calls made off the view's thread. It also checks the order of the ad
 * session checks, the three outcomes of invokeBlockOrSuspend, and the read-only view of
 * ListenerRegistry.
 */
package app.omid

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import app.adsession.assertNotFinished
import app.adsession.assertStarted
import app.adsession.checkNotEmpty
import app.adsession.invokeBlockOrSuspend
import h8.l_2
import kotlinx.coroutines.CompletableDeferred
import n6.j_2
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import net.calsavan.mitimigrood.AppTestBase
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.concurrent.thread

class OmidTest : AppTestBase() {
    @Test
    fun callBridgeRendersArgumentsAndPostsFromOtherThreads() {
        // An attached WebView answers its view thread's handler.
        val webView = object : WebView(Robolectric.buildActivity(Activity::class.java).get()) {
            // Returning a main-looper handler makes the WebView look attached, so calls from
            // another thread are posted to it rather than loaded at once.
            override fun getHandler() = Handler(Looper.getMainLooper())
        }
        OmidBridge.instance.callBridge(webView, "f", null, 2, "s", "{\"a\":1}")
        // Null renders as an empty string and the number and string as JSON literals, while the
        // JSON text is inlined unquoted, all inside a guard that does nothing when the page has no
        // omidBridge.
        assertEquals("javascript: if(window.omidBridge!==undefined){omidBridge.f(\"\",2,\"s\",{\"a\":1})}",
            shadowOf(webView).lastLoadedUrl)
        thread { OmidBridge.instance.sendMediaEvent(webView, "pause", JSONObject()) }.join()
        // The worker thread's call has not loaded yet, so the previous URL is still there; it runs
        // only once the main looper is idled.
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("omidBridge.f("))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript: if(window.omidBridge!==undefined){omidBridge.publishMediaEvent(\"pause\",{})}",
            shadowOf(webView).lastLoadedUrl)
        // A null WebView is ignored without throwing.
        OmidBridge.instance.callBridge(null, "f")
    }

    @Test
    fun sessionChecksReportNotStartedFirst() {
        val session = j_2().apply { g = true }
        // A session that is both unstarted and finished reports not started, so the start check
        // comes first.
        assertEquals("AdSession is not started", assertThrows(IllegalStateException::class.java) { assertStarted(session) }.message)
        session.f = true
        assertEquals("AdSession is finished", assertThrows(IllegalStateException::class.java) { assertStarted(session) }.message)
        assertThrows(IllegalStateException::class.java) { assertNotFinished(session) }
        // Only the empty string fails, with the name as its message; a blank string passes.
        assertEquals("id", assertThrows(IllegalArgumentException::class.java) { checkNotEmpty("", "id") }.message)
        checkNotEmpty(" ", "id")
    }

    @Test
    fun invokeBlockOrSuspendReturnsRethrowsOrSuspends() {
        val results = mutableListOf<Result<String>>()
        val scope = l_2(Continuation<String>(EmptyCoroutineContext) { results.add(it) })
        // A block that returns normally yields its value at once; the 2 is the receiver the block
        // sees as this.
        assertEquals("done", invokeBlockOrSuspend(scope, 2) { "done" })
        val failure = IllegalStateException("boom")
        // A thrown failure comes back out as the same instance, not wrapped.
        assertSame(failure, assertThrows(IllegalStateException::class.java) { invokeBlockOrSuspend<String, Int>(scope, 2) { throw failure } })
        val gate = CompletableDeferred<String>()
        // A suspending block returns COROUTINE_SUSPENDED; completing the gate resumes it and hands
        // "later" plus 2 to the scope's continuation as its only result.
        assertSame(COROUTINE_SUSPENDED, invokeBlockOrSuspend(scope, 2) { gate.await() + this })
        gate.complete("later")
        assertEquals("later2", results.single().getOrThrow())
    }

    @Test
    fun registryViewsAreReadOnlyAndControllerIsShared() {
        val registry = ListenerRegistry()
        assertTrue(!registry.hasPendingListeners())
        registry.pendingListeners.add(j_2())
        assertTrue(registry.hasPendingListeners())
        // getPendingListeners gives a read-only view, so changes go through the pendingListeners
        // field.
        assertThrows(UnsupportedOperationException::class.java) { registry.getPendingListeners().clear() }
        // getInstance returns one shared SessionController.
        assertSame(SessionController.getInstance(), SessionController.getInstance())
    }
}
