/*
 * Unchecked runtime exception, open for subclassing, with no message or cause.
 */
package app.util

open class StateException : RuntimeException()
