/*
 * Sequence with no elements, where drop of any count returns itself.
 */
package app.sequence

internal object EmptySequence : DroppableSequence<Nothing> {
    override fun iterator(): Iterator<Nothing> = emptyList<Nothing>().iterator()

    override fun drop(n: Int) = EmptySequence
}
