package h8

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * The continuation of a scope that runs a block in place and hands its result to [uCont]: S()
 * starts it (it has no parent job to join), B(state) completes it and returns its final state.
 */
@Suppress("ClassName", "FunctionName")
open class l_2<T>(@JvmField val uCont: Continuation<T>) : Continuation<T> {
    override val context: CoroutineContext get() = uCont.context

    fun S() {}

    fun B(state: Any?): Any? = state

    /** Resumes the scope's caller once a block that suspended has finished. */
    override fun resumeWith(result: Result<T>) {
        uCont.resumeWith(result)
    }
}
