/*
 * Checks sequence behaviour: a single-use iterator sequence, drop on a TakeSequence, and the
 * shared empty sequence.
 */
package app.sequence

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SequencesTest {

    @Test
    fun iteratorSequenceRunsOnceAndIsNotWrappedTwice() {
        val sequence = listOf(1, 2, 3).iterator().asSequence()
        // An iterator's sequence is already one-shot, so constrainOnce returns the same object,
        // and a second toList throws IllegalStateException.
        assertSame(sequence, sequence.constrainOnce())
        assertEquals(listOf(1, 2, 3), sequence.toList())
        val second = runCatching { sequence.toList() }.exceptionOrNull()
        assertTrue(second is IllegalStateException)
    }

    @Test
    fun dropSkipsTheFirstOfALimitedSequence() {
        // Taking 3 of five leaves 1, 2, 3; dropping 1 gives 2, 3, and dropping all 3 gives
        // nothing.
        val limited = TakeSequence(sequenceOf(1, 2, 3, 4, 5), 3)
        assertEquals(listOf(2, 3), limited.drop(1).toList())
        assertEquals(emptyList<Int>(), limited.drop(3).toList())
    }

    @Test
    fun emptySequenceHasNothing() {
        assertEquals(emptyList<String>(), emptySequence<String>().toList())
        // emptySequence returns one shared object whatever the element type.
        assertSame(emptySequence<Int>(), emptySequence<String>())
    }
}
