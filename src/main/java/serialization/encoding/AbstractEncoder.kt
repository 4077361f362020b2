/*
 * Base encoder that turns every element write into a plain value write, guarded by one decision
 * per element. Subclasses supply the primitive encode methods and shouldEncodeElement. The final
 * element methods call shouldEncodeElement with the descriptor and index, and pass the value to
 * the matching primitive method only when it returns true. encodeInline returns this encoder, so
 * inline values go through the same primitive methods.
 */
package serialization.encoding

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

public abstract class AbstractEncoder : Encoder, CompositeEncoder {

    // Non-composite

    public abstract override fun encodeBoolean(value: Boolean)
    public abstract override fun encodeByte(value: Byte)
    public abstract override fun encodeShort(value: Short)
    public abstract override fun encodeInt(value: Int)
    public abstract override fun encodeLong(value: Long)
    public abstract override fun encodeFloat(value: Float)
    public abstract override fun encodeDouble(value: Double)
    public abstract override fun encodeChar(value: Char)
    public abstract override fun encodeString(value: String)
    /**
     * Nested values given to encodeSerializableElement also end here, after the same
     * shouldEncodeElement check.
     */
    public abstract override fun <T> encodeSerializableValue(serializer: SerializationStrategy<in T>, value: T)

    // Inline
    public override fun encodeInline(inlineDescriptor: SerialDescriptor): Encoder = this

    // Elements
    public abstract fun shouldEncodeElement(descriptor: SerialDescriptor, index: Int): Boolean

    /**
     * Final, like every element method below, so a subclass cannot skip the shouldEncodeElement
     * check.
     */
    public final override fun encodeBooleanElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Boolean
    ) {
        // Example: encodeBooleanElement(d, 3, true) calls shouldEncodeElement(d, 3); on true
        // encodeBoolean(true) runs, and on false nothing is written and the value is dropped
        // without error.
        if (shouldEncodeElement(descriptor, index)) encodeBoolean(value)
    }

    public final override fun encodeByteElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Byte
    ) {
        if (shouldEncodeElement(descriptor, index)) encodeByte(value)
    }

    public final override fun encodeShortElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Short
    ) {
        if (shouldEncodeElement(descriptor, index)) encodeShort(value)
    }

    public final override fun encodeIntElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Int
    ) {
        // Whatever shouldEncodeElement does as a side effect runs before encodeInt, so the
        // subclass handles the index ahead of the value.
        if (shouldEncodeElement(descriptor, index)) encodeInt(value)
    }

    public final override fun encodeLongElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Long
    ) {
        if (shouldEncodeElement(descriptor, index)) encodeLong(value)
    }

    public final override fun encodeFloatElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Float
    ) {
        if (shouldEncodeElement(descriptor, index)) encodeFloat(value)
    }

    public final override fun encodeDoubleElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Double
    ) {
        if (shouldEncodeElement(descriptor, index)) encodeDouble(value)
    }

    public final override fun encodeCharElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Char
    ) {
        if (shouldEncodeElement(descriptor, index)) encodeChar(value)
    }

    public final override fun encodeStringElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: String
    ) {
        if (shouldEncodeElement(descriptor, index)) encodeString(value)
    }

    public final override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<in T>,
        value: T
    ) {
        // The serializer is passed through unchanged; a false check here leaves out the whole
        // nested value.
        if (shouldEncodeElement(descriptor, index)) encodeSerializableValue(serializer, value)
    }
}
