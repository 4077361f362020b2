package app.types

/**
 * classifier may be null, so callers must handle a type without one.
 */
public interface TypeInfo {
    /** The classifier of this type. */
    val classifier: Classifier?

    /** The list of type arguments provided for the type. */
    val arguments: List<TypeArgument>

    /** Indicates whether the type is marked `nullable` or not. */
    val isNullable: Boolean
}
