/*
 * Yields at most count elements of the wrapped sequence, and drop folds into a smaller
 * TakeSequence.
 */
package app.sequence

import java.util.NoSuchElementException

internal class TakeSequence<T>(
    private val sequence: Sequence<T>,
    private val count: Int
) : Sequence<T>, DroppableSequence<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    /**
     * For example, with count 5, drop(2) gives TakeSequence(sequence.drop(2), 3), and drop(5) or
     * more gives EmptySequence.
     */
    override fun drop(n: Int): Sequence<T> = if (n >= count) EmptySequence else TakeSequence(sequence.drop(n), count - n)
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var left = count
        val iterator = sequence.iterator()

        override fun next(): T {
            if (left == 0)
                throw NoSuchElementException()
            left--
            return iterator.next()
        }

        // left is checked first, so the wrapped iterator is not asked once count elements are used
        // up.
        override fun hasNext(): Boolean {
            return left > 0 && iterator.hasNext()
        }
    }
}
