package app.function

/**
 * Represents a function with one [invoke] and returns a value of type [R].
 *
 * Invoke accepts a single parameter.
 */
fun interface UnaryFunction<P1, out R> {
    /**
     * R is declared out, so it may only appear as a return type.
     */
    abstract fun invoke(p1: P1): R
}
