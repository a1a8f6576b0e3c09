/*
 * Checks the collection helpers and SynchronizedLazy against edge cases. These cover a destination
 * array that is too large or too small, a collection whose size lies, ArrayIterator past its end,
 * and one lazy value read by several threads at once.
 */
package app.collections

import app.util.SynchronizedLazy
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import kotlin.concurrent.thread

class CollectionsTest {
    /** Reports [reported] elements but holds [items]. */
    private class Lying(private val items: List<String>, private val reported: Int) : AbstractCollection<String>() {
        /**
         * The reported size is what the helpers presize by, while the iterator decides how many
         * elements really come out.
         */
        override val size get() = reported
        override fun iterator() = items.iterator()
    }

    @Test
    fun collectionToArrayTerminatesWithNullAndGrows() {
        val destination = arrayOf<String?>("x", "x", "x", "x")
        assertSame(destination, listOf("a", "b").collectionToArray(destination))
        // Two elements fill a four-slot array: slot 2 becomes null as the terminator, and slot 3
        // keeps its old "x".
        assertArrayEquals(arrayOf("a", "b", null, "x"), destination)
        // Ten reported but twelve iterated: the result must grow past the reported size, to 12.
        val grown = Lying(List(12) { "e$it" }, 10).collectionToArray(arrayOfNulls(0))
        assertEquals(12, grown.size)
        // Three reported but one iterated: the result is trimmed to that one element.
        assertEquals(listOf("a"), Lying(listOf("a"), 3).toTypedArray().toList())
        assertEquals(0, emptyList<String>().toTypedArray().size)
        val iterator = ArrayIterator(arrayOf(1))
        iterator.next()
        assertThrows(NoSuchElementException::class.java) { iterator.next() }
    }

    @Test
    fun synchronizedLazyInitialisesOnce() {
        var calls = 0
        // The 50 ms sleep keeps the first initialiser running while the other threads ask, so a
        // second run would show as calls being 2.
        val lazy = SynchronizedLazy({ Thread.sleep(50); ++calls }, null, 0)
        assertEquals("Lazy value not initialized yet.", lazy.toString())
        List(4) { thread { lazy.value } }.forEach { it.join() }
        assertEquals(1, lazy.value)
        assertEquals(1, calls)
    }
}
