/*
 * Readable property type that adds no members beyond ReadableProperty and Member.
 */
package app.types

public interface ValueProperty<out V> : ReadableProperty<V>, Member<V>
