/*
 * Marks a sequence that supplies its own drop(n), returning another Sequence.
 */
package app.sequence

internal interface DroppableSequence<T> : Sequence<T> {
    fun drop(n: Int): Sequence<T>
}
