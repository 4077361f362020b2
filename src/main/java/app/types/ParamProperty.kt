package app.types

/**
 * Like the function type (T) -> V it extends, it takes T contravariantly and returns V
 * covariantly; T may be nullable.
 */
public interface ParamProperty<in T : Any?, out V> : Member<V>, (T) -> V {

    /** The getter of this property. */
    val accessor: ParamAccessor<T, V>

    /** Returns the value of this property for the given [param]. */
    public fun get(param: T): V

    /**
     * This class represents a getter of a property that requires one parameter.
     */
    public interface ParamAccessor<in T : Any?, out V> : Accessor, (T) -> V
}
