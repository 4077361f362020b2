package app.types

/**
 * There are exactly three constants, so a when over Variance needs no else branch.
 */
public enum class Variance {
    /** The type argument is allowed to be only exactly the given type. */
    INVARIANT,

    /** The type argument is allowed to be the given type or one of its subtypes. */
    IN,

    /** The type argument is allowed to be the given type or one of its supertypes. */
    OUT
}
