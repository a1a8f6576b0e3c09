package f8

/**
 * Completion states of a scope coroutine.
 */
@Suppress("ClassName")
object d1_2 {
    /** Marks a completion that still waits for the coroutine's children. */
    @JvmField val b = Any()

    /** The value that a final state holds. */
    @JvmStatic fun a(state: Any?): Any? = state
}
