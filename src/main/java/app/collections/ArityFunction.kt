package app.collections

/**
 * Represents a function object of a particular arity.
 *
 * An arity corresponds to the number of parameters that a function accepts.
 */
interface ArityFunction<out R> {
    /**
     * The arity of this function.
     */
    val arity: Int
}
