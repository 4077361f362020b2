/*
 * Checks that the element-writing methods of this package's AbstractEncoder consult
 * shouldEncodeElement before writing a value. A test encoder records every value it is asked to
 * write and accepts only even indices. Four elements at indices 0 to 3 must leave only the first
 * and third recorded. Nested values arrive through encodeSerializableValue, which records a marker
 * string instead of serialising.
 */
package serialization.encoding

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder as LibraryCompositeEncoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import org.junit.Assert.assertEquals
import org.junit.Test

class AbstractEncoderTest {

    /** Writes each value it is given and lets through only the even element indices. */
    private class EvenElementsEncoder : AbstractEncoder() {
        /**
         * Values in call order, nulls included.
         */
        val written = mutableListOf<Any?>()
        override val serializersModule: SerializersModule = EmptySerializersModule()
        /**
         * Odd indices are refused, so elements 1 and 3 must never reach an encode method.
         */
        override fun shouldEncodeElement(descriptor: SerialDescriptor, index: Int) = index % 2 == 0
        override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int) = true
        override fun endStructure(descriptor: SerialDescriptor) {}
        /**
         * The test writes no nested structure, so reaching this fails the test.
         */
        override fun beginStructure(descriptor: SerialDescriptor): LibraryCompositeEncoder =
            throw UnsupportedOperationException()
        override fun encodeNull() { written += null }
        override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) { written += index }
        override fun encodeBoolean(value: Boolean) { written += value }
        override fun encodeByte(value: Byte) { written += value }
        override fun encodeShort(value: Short) { written += value }
        override fun encodeInt(value: Int) { written += value }
        override fun encodeLong(value: Long) { written += value }
        override fun encodeFloat(value: Float) { written += value }
        override fun encodeDouble(value: Double) { written += value }
        override fun encodeChar(value: Char) { written += value }
        override fun encodeString(value: String) { written += value }
        /**
         * Records a marker in place of running the serializer, so the test can see that the
         * element was routed here with its value.
         */
        override fun <T> encodeSerializableValue(serializer: SerializationStrategy<in T>, value: T) {
            written += "serialized $value"
        }
    }

    @Test
    fun writesOnlyTheElementsTheFilterLetsThrough() {
        // A descriptor with no declared elements; only the index passed to each call reaches the
        // filter.
        val descriptor = buildClassSerialDescriptor("Sample")
        val encoder = EvenElementsEncoder()
        encoder.encodeIntElement(descriptor, 0, 7)
        encoder.encodeStringElement(descriptor, 1, "skipped")
        encoder.encodeSerializableElement(descriptor, 2, String.serializer(), "nested")
        encoder.encodeBooleanElement(descriptor, 3, true)
        // 7 comes from index 0 and the marker from index 2; indices 1 and 3 were refused.
        assertEquals(listOf<Any?>(7, "serialized nested"), encoder.written)
    }
}
