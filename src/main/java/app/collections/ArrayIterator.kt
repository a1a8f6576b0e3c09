/*
 * Walks an array front to back, signalling exhaustion with NoSuchElementException.
 */
package app.collections

/** An [Iterator] over a [kotlin.Array]. */
class ArrayIterator<out T>(private val array: Array<out T>) : Iterator<T> {
    private var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so a failed next leaves the position unchanged.
            index--
            throw kotlin.NoSuchElementException(e.message)
        }
    }
}
