package app.types

/**
 * Being a () -> V, a property can be passed wherever a no-argument function returning V is
 * expected.
 */
public interface ReadableProperty<out V> : Member<V>, () -> V {

    /** The getter of this property. */
    val accessor: ReadableAccessor<V>

    /** Returns the value of this property. */
    public fun get(): V

    /**
     * This class represents a getter of a property that takes no parameter.
     */
    public interface ReadableAccessor<out V> : Accessor, () -> V
}
