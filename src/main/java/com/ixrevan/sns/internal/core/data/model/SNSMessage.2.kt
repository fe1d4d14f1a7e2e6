@file:OptIn(InternalSerializationApi::class)

package com.ixrevan.sns.internal.core.data.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Each message carries a fixed Type set by its subclass constructor, not by decoded input.
 */
sealed class SNSMessage(
) {

    @Serializable
    open class ServerMessage(
        val type: Type
    ) : SNSMessage() {
        /**
         * Not serializable as shown; it only carries Type.EMPTY.
         */
        class EmptyMessage: ServerMessage(Type.EMPTY)

        @Serializable(with = ModeratorNameSerializer::class)
        data class ModeratorName(
            val payload: Payload
        ) : ServerMessage(Type.MODERATOR_NAME) {

            companion object {
                fun serializer(): KSerializer<ModeratorName> = ModeratorNameSerializer

                @JvmStatic
                fun writeSelf(self: ModeratorName, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                    // The inherited fields are written first. Payload uses index 1 because the
                    // descriptor lists "type" at 0 and "payload" at 1.
                    ServerMessage.writeSelf(self, output, serialDesc)
                    output.encodeSerializableElement(serialDesc, 1, ModeratorNamePayloadSerializer, self.payload)
                }
            }

            @Serializable(with = ModeratorNamePayloadSerializer::class)
            data class Payload(
                val name: String? = null
            ) {
                companion object {
                    fun serializer(): KSerializer<Payload> = ModeratorNamePayloadSerializer

                    @JvmStatic
                    fun writeSelf(self: Payload, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                        // The name is optional and is only written when set or when defaults are encoded.
                        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.name != null) {
                            output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.name)
                        }
                    }
                }
            }

            /**
             * The element order here, the indices in writeSelf and deserialize, and
             * childSerializers must all agree.
             */
            object ModeratorNameSerializer : GeneratedSerializer<ModeratorName> {
                override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
                    serialName = "com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.ModeratorName",
                    generatedSerializer = ModeratorNameSerializer,
                    elementsCount = 2
                ).apply {
                    // The second argument is the optional flag: false makes the key required on
                    // decode.
                    addElement("type", false)
                    addElement("payload", false)
                }

                override fun childSerializers(): Array<KSerializer<*>> {
                    return arrayOf(
                        Type.serializer(),
                        ModeratorNamePayloadSerializer
                    )
                }

                override fun deserialize(decoder: Decoder): ModeratorName {
                    val dec = decoder.beginStructure(descriptor)
                    // Bit 1 records "type" and bit 2 records "payload". For example, input with
                    // only "type" gives seen = 1, and 1 and 3 = 1, which is not 3, so decoding
                    // fails.
                    var seen = 0
                    var type: Type? = null
                    var payload: Payload? = null

                    loop@ while (true) {
                        when (val i = dec.decodeElementIndex(descriptor)) {
                            0 -> {
                                // The decoded value only proves the key is present. The result's
                                // type always comes from the ModeratorName constructor.
                                type = dec.decodeSerializableElement(descriptor, i, Type.serializer(), type)
                                seen = seen or 1
                            }
                            1 -> {
                                payload = dec.decodeSerializableElement(descriptor, i, ModeratorNamePayloadSerializer, payload)
                                seen = seen or 2
                            }
                            CompositeDecoder.DECODE_DONE -> break@loop
                            else -> throw UnknownFieldException(i)
                        }

                    }

                    // The structure is closed before the required-field check, so a complete
                    // object is consumed even when the check then throws.
                    dec.endStructure(descriptor)
                    // Both "type" and "payload" are required.
                    if ((seen and 3) != 3) {
                        throwMissingFieldException(seen, 3, descriptor)
                    }
                    // After the check, bit 2 is set, so payload came from a non-nullable
                    // serializer and cannot be null here.
                    return ModeratorName(checkNotNull(payload))
                }

                override fun serialize(encoder: Encoder, value: ModeratorName) {
                    val enc = encoder.beginStructure(descriptor)
                    writeSelf(value, enc, descriptor)
                    enc.endStructure(descriptor)
                }
            }

            object ModeratorNamePayloadSerializer : GeneratedSerializer<Payload>{
                override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
                    serialName =  "com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.ModeratorName.Payload",
                    generatedSerializer = ModeratorNamePayloadSerializer,
                    elementsCount = 1
                ).apply {
                    // Optional: a missing "name" leaves the default null.
                    addElement("name", true)
                }

                override fun childSerializers(): Array<KSerializer<*>> {
                    return arrayOf(String.serializer().nullable)
                }

                /**
                 * Payload has no required keys, so an empty object decodes to Payload(null).
                 */
                override fun deserialize(decoder: Decoder): Payload {
                    val dec = decoder.beginStructure(descriptor)
                    var name: String? = null

                    loop@ while (true) {
                        when (val i = dec.decodeElementIndex(descriptor)) {
                            // The previous value is passed in, so if the key repeats, the decoder
                            // decides whether the earlier value is kept or replaced.
                            0 -> name = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), name)
                            CompositeDecoder.DECODE_DONE -> break@loop
                            else -> throw UnknownFieldException(i)
                        }

                    }
                    dec.endStructure(descriptor)
                    return Payload(name)
                }

                override fun serialize(encoder: Encoder, value: Payload) {
                    val enc = encoder.beginStructure(descriptor)
                    Payload.writeSelf(value, enc, descriptor)
                    enc.endStructure(descriptor)
                }
            }
        }


        @Serializable(with = ReadyForScreenshotSerializer::class)
        data class ReadyForScreenshot(
            val payload: ScreenShotPayload? = null
        ) : ServerMessage(Type.READY_FOR_SCREENSHOT) {

            companion object {
                fun serializer(): KSerializer<ReadyForScreenshot> = ReadyForScreenshotSerializer

                @JvmStatic
                fun writeSelf(self: ReadyForScreenshot, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                    ServerMessage.writeSelf(self, output, serialDesc)
                    // When defaults are not encoded and payload is null, the key is left out.
                    // Decoding then yields null again, so the value round-trips.
                    if (output.shouldEncodeElementDefault(serialDesc, 1) || self.payload != null) {
                        output.encodeNullableSerializableElement(serialDesc, 1, ScreenShotPayload.serializer(), self.payload)
                    }
                }
            }

            object ReadyForScreenshotSerializer : GeneratedSerializer<ReadyForScreenshot> {
                override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
                    serialName = "com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.ReadyForScreenshot",
                    generatedSerializer = ReadyForScreenshotSerializer,
                    elementsCount = 2
                ).apply {
                    addElement("type", false)
                    // Unlike ModeratorName, the payload key may be absent.
                    addElement("payload", true)
                }

                override fun childSerializers(): Array<KSerializer<*>> {
                    return arrayOf(Type.serializer(), ScreenShotPayload.serializer().nullable)
                }

                override fun deserialize(decoder: Decoder): ReadyForScreenshot {
                    val dec = decoder.beginStructure(descriptor)
                    var seen = 0
                    var type: Type? = null
                    var payload: ScreenShotPayload? = null

                    loop@ while (true) {
                        when (val i = dec.decodeElementIndex(descriptor)) {
                            0 -> {
                                type = dec.decodeSerializableElement(descriptor, i, Type.serializer(), type)
                                seen = seen or 1
                            }
                            1 -> {
                                payload = dec.decodeNullableSerializableElement(descriptor, i, ScreenShotPayload.serializer(), payload)
                                // Bit 2 is recorded but never checked, because payload is
                                // optional.
                                seen = seen or 2
                            }
                            CompositeDecoder.DECODE_DONE -> break@loop
                            else -> throw UnknownFieldException(i)
                        }
                    }

                    dec.endStructure(descriptor)
                    // Only "type" is required.
                    if ((seen and 1) != 1) {
                        throwMissingFieldException(seen, 1, descriptor)
                    }
                    // As with ModeratorName, the decoded type is dropped and
                    // Type.READY_FOR_SCREENSHOT is used.
                    return ReadyForScreenshot(payload)
                }

                override fun serialize(encoder: Encoder, value: ReadyForScreenshot) {
                    val enc = encoder.beginStructure(descriptor)
                    writeSelf(value, enc, descriptor)
                    enc.endStructure(descriptor)
                }

            }
        }


        /**
         * Same wire shape as ReadyForScreenshot. Only the serial name and the fixed Type differ.
         */
        @Serializable(with = MakeScreenshotSerializer::class)
        data class MakeScreenshot(
            val payload: ScreenShotPayload? = null
        ) : ServerMessage(Type.MAKE_SCREENSHOT) {

            companion object {
                fun serializer(): KSerializer<MakeScreenshot> = MakeScreenshotSerializer

                @JvmStatic
                fun writeSelf(self: MakeScreenshot, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                    // The inherited fields are written first, so the indices match the descriptor:
                    // "type" at 0 and "payload" at 1.
                    ServerMessage.writeSelf(self, output, serialDesc)
                    if (output.shouldEncodeElementDefault(serialDesc, 1) || self.payload != null) {
                        output.encodeNullableSerializableElement(serialDesc, 1, ScreenShotPayload.serializer(), self.payload)
                    }
                }
            }

            object MakeScreenshotSerializer : GeneratedSerializer<MakeScreenshot> {
                override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
                    serialName = "com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.MakeScreenshot",
                    generatedSerializer = MakeScreenshotSerializer,
                    elementsCount = 2
                ).apply {
                    addElement("type", false)
                    addElement("payload", true)
                }

                override fun childSerializers(): Array<KSerializer<*>> {
                    return arrayOf(Type.serializer(), ScreenShotPayload.serializer().nullable)
                }

                override fun deserialize(decoder: Decoder): MakeScreenshot {
                    val dec = decoder.beginStructure(descriptor)
                    var seen = 0
                    var type: Type? = null
                    var payload: ScreenShotPayload? = null

                    loop@ while (true) {
                        when (val i = dec.decodeElementIndex(descriptor)) {
                            0 -> {
                                type = dec.decodeSerializableElement(descriptor, i, Type.serializer(), type)
                                seen = seen or 1
                            }
                            1 -> {
                                payload = dec.decodeNullableSerializableElement(descriptor, i, ScreenShotPayload.serializer(), payload)
                                seen = seen or 2
                            }
                            CompositeDecoder.DECODE_DONE -> break@loop
                            else -> throw UnknownFieldException(i)
                        }

                    }
                    dec.endStructure(descriptor)
                    // Only "type" is required.
                    if ((seen and 1) != 1) {
                        throwMissingFieldException(seen, 1, descriptor)
                    }
                    // The type comes from the constructor as Type.MAKE_SCREENSHOT, not from the
                    // decoded value.
                    return MakeScreenshot(payload)
                }

                override fun serialize(encoder: Encoder, value: MakeScreenshot) {
                    val enc = encoder.beginStructure(descriptor)
                    writeSelf(value, enc, descriptor)
                    enc.endStructure(descriptor)
                }
            }


        }
    }
}
