package app.function

/**
 * Represents a function with one [invoke] that takes no parameter and returns a value of type [R].
 */
fun interface NullaryFunction<out R> {
    fun invoke(): R
}
