/*
 * Wraps a sequence so that only the first iterator() call succeeds and any later call throws
 * IllegalStateException.
 */
package app.sequence

import java.util.concurrent.atomic.AtomicReference

internal class ConsumeOnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {
    private val sequenceRef : AtomicReference<Sequence<T>?> = AtomicReference(sequence)
    override fun iterator(): Iterator<T> {
        // getAndSet swaps in null atomically, so only one caller can ever receive the sequence.
        val sequence = sequenceRef.getAndSet(null) ?: throw IllegalStateException("This sequence can be consumed only once.")

        return sequence.iterator()
    }
}
