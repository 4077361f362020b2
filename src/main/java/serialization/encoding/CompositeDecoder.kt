/*
 * Declares the element-by-element read side that a decoder offers for a structure, mirroring the
 * write side in CompositeEncoder. Each element read takes the structure's descriptor and the
 * element index, and reading ends with endStructure.
 */
package serialization.encoding

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

public interface CompositeDecoder {
    public val serializersModule: SerializersModule

    public fun endStructure(descriptor: SerialDescriptor)

    public fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean
    public fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte
    public fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short
    public fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int
    public fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long
    public fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float
    public fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double
    public fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char
    public fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String

    /**
     * previousValue defaults to null, so callers with no earlier value can leave it out.
     */
    public fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T? = null
    ): T

    public fun decodeCollectionSize(descriptor: SerialDescriptor): Int

    /**
     * Returns -1 unless an implementation overrides it; decodeCollectionSize above has no default
     * and must be implemented.
     */
    public fun decodeElementIndex(descriptor: SerialDescriptor): Int = -1

    /**
     * Returns false unless overridden.
     */
    public fun decodeSequentially(): Boolean = false

}
