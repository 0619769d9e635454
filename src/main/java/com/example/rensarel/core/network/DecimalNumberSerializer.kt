/*
 * Reads numeric fields as raw text so that DecimalNumber accepts both JSON numbers and JSON
 * strings, and writes the value back as a string.
 */
package com.example.rensarel.core.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive

object DecimalNumberSerializer : KSerializer<DecimalNumber> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("DecimalNumber", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DecimalNumber {
        val jsonDecoder = decoder as? JsonDecoder
        // In JSON, a primitive's content has no quotes, so 12.5 and "12.5" both give the raw text
        // 12.5, while other formats fall back to decodeString.
        val content = (jsonDecoder?.decodeJsonElement() as? JsonPrimitive)
            ?.content
            ?: decoder.decodeString()
        return DecimalNumber(content)
    }

    override fun serialize(encoder: Encoder, value: DecimalNumber) {
        encoder.encodeString(value.raw)
    }
}
