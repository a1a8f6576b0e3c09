/*
 * Copies a collection into arrays, treating its reported size only as initial capacity and growing
 * or trimming to the elements the iterator actually yields.
 */
package app.collections

private val EMPTY = emptyArray<Any?>()

@Suppress("UNCHECKED_CAST")
internal fun <T> Collection<T>.toTypedArray(): Array<T?> {
    val size = size
    if (size == 0) return EMPTY as Array<T?>
    val it = iterator()
    if (!it.hasNext()) return EMPTY as Array<T?>
    var result = arrayOfNulls<Any?>(size) as Array<T?>
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            // The collection may hold more elements than it reported, so grow the array
            if (!it.hasNext()) return result
            val oldSize = result.size
            // Grows by about half: 10 becomes (31 ushr 1) = 15, and ushr reads an overflowed
            // product as unsigned so it stays positive.
            var newSize = oldSize * 3 + 1 ushr 1
            // Clamp near the integer limit, failing once the cap is reached.
            if (newSize <= oldSize) {
                if (oldSize >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            return result.copyOf(i)
        }
    }
}

@Suppress("UNCHECKED_CAST")
internal fun <T> Collection<T>.collectionToArray(array: Array<T?>): Array<T?> {
    var destination = array
    val size = size
    // An empty source writes null into slot zero of a nonempty destination, marking where its
    // contents end.
    if (size == 0) {
        if (destination.isNotEmpty()) {
            destination[0] = null
        }
        return destination
    }
    val it = iterator()
    if (!it.hasNext()) {
        if (destination.isNotEmpty()) {
            destination[0] = null
        }
        return destination
    }
    destination = if (size <= destination.size)
        destination
    else
        java.lang.reflect.Array.newInstance(destination.javaClass.componentType, size) as Array<T?>
    var i = 0
    while (true) {
        destination[i++] = it.next()
        if (i >= destination.size) {
            // The collection may hold more elements than it reported, so grow the array
            if (!it.hasNext()) return destination
            val oldSize = destination.size
            var newSize = oldSize * 3 + 1 ushr 1
            if (newSize <= oldSize) {
                if (oldSize >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            destination = destination.copyOf(newSize)
        } else if (!it.hasNext()) {
            // The caller's array holds the result followed by a null terminator, while an
            // allocated array is trimmed instead.
            if (destination === array) {
                destination[i] = null
                return array
            } else {
                return destination.copyOf(i)
            }
        }
    }
}
