package app.collections

/**
 * Base of the function classes: records how many parameters the function takes.
 */
abstract class LambdaBase(override val arity: Int) : ArityFunction<Any?>
