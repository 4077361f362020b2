package app.sequence

/**
 * Wraps this iterator in a sequence that can be iterated only once.
 */
public fun <T> Iterator<T>.asSequence(): Sequence<T> = Sequence { this }.constrainOnce()

public fun <T> Sequence<T>.constrainOnce(): Sequence<T> {
    // An already-wrapped sequence is returned as is, so it is never wrapped twice.
    return if (this is ConsumeOnceSequence<T>) this else ConsumeOnceSequence<T>(this)
}

/**
 * One shared object serves every T, because a Sequence<Nothing> is a Sequence<T>.
 */
public fun <T> emptySequence(): Sequence<T> = EmptySequence
