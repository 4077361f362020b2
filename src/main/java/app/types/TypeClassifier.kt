/*
 * Classifier that carries a name and also declares hashCode as part of its contract.
 */
package app.types

public interface TypeClassifier<out T : Any> : Annotated, Classifier {
    val name: String

    public override fun hashCode(): Int
}
