package f8

/**
 * The state of a coroutine that completed with the failure [a].
 */
@Suppress("ClassName")
class p_2(@JvmField val a: Throwable)
