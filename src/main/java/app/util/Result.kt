/*
 * Serializable result wrapper whose Failure carries a Throwable; exceptionOrNull returns it for a
 * Failure and null for any other value.
 */
package app.util

import java.io.Serializable

class Result<out T> : Serializable {

    public data class Failure(
        val exception: Throwable) : Serializable {

        override fun toString(): String = "Failure($exception)"
    }

    public companion object {
        @JvmStatic
        public fun exceptionOrNull(value: Any?): Throwable? = (value as? Result.Failure)?.exception
    }
}
