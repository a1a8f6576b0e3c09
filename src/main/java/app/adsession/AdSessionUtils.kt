/*
 * Guard checks that throw IllegalStateException or IllegalArgumentException on failure, log
 * wrappers that write only when the tag's level is enabled, and a helper that starts a suspend
 * block in a given scope and turns its outcome into a value or COROUTINE_SUSPENDED.
 */
package app.adsession

import android.text.TextUtils
import android.util.Log
import f8.d1_2
import f8.p_2
import h8.l_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import n6.j_2

/**
 * The session's f must be true and its g false; f is checked first, so a session failing both
 * checks reports "not started".
 */
fun assertStarted(session: j_2) {
    if (!session.f) {
        throw IllegalStateException("AdSession is not started")
    }
    if (session.g) {
        throw IllegalStateException("AdSession is finished")
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun checkArgument(b: Boolean) {
    if (!b) {
        throw IllegalArgumentException()
    }
}

fun logWarning(tag: String?, message: String?) {
    if (Log.isLoggable(tag, Log.WARN)) {
        Log.w(tag, message)
    }
}

fun logDebug(tag: String?, message: String?) {
    if (Log.isLoggable(tag, Log.VERBOSE)) {
        Log.v(tag, message)
    }
}

fun assertNotFinished(session: j_2) {
    if (session.g) {
        throw IllegalStateException("AdSession is finished")
    }
}

fun checkNotNull(value: Any?, message: String?) {
    if (value == null) {
        throw IllegalArgumentException(message)
    }
}

/**
 * TextUtils.isEmpty counts null as empty, so null and empty strings both throw.
 */
fun checkNotEmpty(value: String?, message: String?) {
    if (TextUtils.isEmpty(value)) {
        throw IllegalArgumentException(message)
    }
}

/**
 * Runs [block] directly in the scope's coroutine. Returns [COROUTINE_SUSPENDED] when the block
 * suspended or completion has to wait for children, otherwise the completed value.
 */
fun <T, R> invokeBlockOrSuspend(scope: l_2<T>, receiver: R, block: suspend R.() -> T): Any? {
    scope.S()
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, scope)
    } catch (e: Throwable) {
        // A thrown exception is wrapped in p_2 and passed to B like any other result, so it
        // surfaces below when its a field is rethrown.
        p_2(e)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = scope.B(result)
    if (state === d1_2.b) {
        return COROUTINE_SUSPENDED
    }
    if (state is p_2) {
        throw state.a
    }
    return d1_2.a(state)
}
