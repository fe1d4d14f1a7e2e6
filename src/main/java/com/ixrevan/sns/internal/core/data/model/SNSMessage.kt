/*
 * Models the JSON messages of a two-way channel: ServerMessage subclasses for what arrives and
 * ClientMessage subclasses for what is sent. Incoming text goes through ServerMessage.parse, which
 * decodes a ReplyHandler envelope, picks a subclass by its "type" string and decodes the raw
 * payload with that subclass's payload serializer. Most classes use kotlinx.serialization's
 * annotation serializers. ModeratorName, ReadyForScreenshot and MakeScreenshot have hand-written
 * serializers whose descriptors put "type" at index 0 and "payload" at index 1, and their
 * companion writeSelf methods chain to ServerMessage.writeSelf on that layout. The file-level
 * OptIn unlocks the internal serializer APIs those classes use.
 */
@file:OptIn(InternalSerializationApi::class)

package com.ixrevan.sns.internal.core.data.model

import com.ixrevan.sns.internal.log.AppSdkLog
import com.ixrevan.sns.internal.log.logException
import com.ixrevan.sns.internal.log.logTag
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Sealed, so a when over SNSMessage needs only the ServerMessage and ClientMessage branches; those
 * two are open and carry the concrete messages.
 */
sealed class SNSMessage {

    /**
     * Base of every incoming message; each subclass passes its own Type constant to this
     * constructor, so an instance's type is fixed by its class and not by the decoded text.
     */
    @Serializable
    open class ServerMessage(val type: Type) : SNSMessage() {

        companion object {

            // Blank input gives an EmptyMessage; unrecognised or unparsable input gives an UnknownMessage.
            fun parse(json: Json, text: String): ServerMessage {
                // Envelope and payload decoding both run inside this try, so a known type with a
                // bad payload, such as {"type":"applicantQueueStatus","payload":{"position":"x"}},
                // ends in the catch and loses its type string.
                return try {
                    // Checked before decoding because blank text is not valid JSON and would
                    // otherwise reach the catch and become an UnknownMessage.
                    if (text.isBlank()) return SNSMessage.ServerMessage.EmptyMessage()

                    // The whole message text is decoded into ReplyHandler only to read its type and
                    // optional payload.
                    val rawMsg = json.decodeFromString<ReplyHandler>(text)
                    // Matches on the enum's plain type strings, not on enum values, so a null type
                    // or a string with no branch falls to else; for example
                    // {"type":"applicantPending"} yields UnknownMessage("applicantPending").
                    when (rawMsg.type) {
                        Type.CANCEL_VERIFY_MOBILE_PHONE_TAN.type -> CancelVerifyMobilePhoneTan()
                        Type.VERIFY_MOBILE_PHONE_TAN.type -> VerifyMobilePhoneTan()
                        Type.STEP_CHANGE.type -> {
                            // An absent payload gives null and StepChange(null); a present one is
                            // decoded with the same Json configuration as the envelope.
                            val payload = rawMsg.payload?.let { json.decodeFromJsonElement(StepChange.StepChangePayload.serializer(), it) }
                            StepChange(payload)
                        }
                        Type.COMPLETED.type -> {
                            val payload = rawMsg.payload?.let { json.decodeFromJsonElement(Completed.Payload.serializer(), it) }
                            Completed(payload)
                        }
                        Type.MODERATOR_NAME.type -> {
                            val payload = rawMsg.payload?.let { json.decodeFromJsonElement(ModeratorName.Payload.serializer(), it) }
                            // ModeratorName is the only branch that needs a payload:
                            // {"type":"moderatorName"} yields UnknownMessage("moderatorName"),
                            // while {"type":"moderatorName","payload":{}} yields
                            // ModeratorName(Payload(name = null)).
                            if (payload != null) {
                                ModeratorName(payload)
                            } else {
                                UnknownMessage(rawMsg.type)
                            }
                        }
                        Type.READY_FOR_SCREENSHOT.type -> {
                            // ReadyForScreenshot and MakeScreenshot share ScreenShotPayload; this
                            // path decodes only the payload, so the hand-written message
                            // serializers are not used by parse.
                            val payload = rawMsg.payload?.let { json.decodeFromJsonElement(ScreenShotPayload.serializer(), it) }
                            ReadyForScreenshot(payload)
                        }
                        Type.MAKE_SCREENSHOT.type -> {
                            val payload = rawMsg.payload?.let { json.decodeFromJsonElement(ScreenShotPayload.serializer(), it) }
                            MakeScreenshot(payload)
                        }
                        // Types without a payload field ignore any payload present in the text.
                        Type.CANCEL_SCREENSHOT.type -> CancelScreenshot()
                        Type.UPDATE_REQUIRED_ID_DOCS.type -> UpdateRequiredIdDocs()
                        Type.APPLICANT_LEVEL_CHANGE.type -> {
                            // ApplicantLevelChange.Payload has no default for newToken, so a
                            // payload object without that key throws here and parse returns
                            // UnknownMessage(null).
                            val payload = rawMsg.payload?.let { json.decodeFromJsonElement(ApplicantLevelChange.Payload.serializer(), it) }
                            ApplicantLevelChange(payload)
                        }
                        Type.APPLICANT_STATUS_CHANGE.type -> {
                            val payload = rawMsg.payload?.let { json.decodeFromJsonElement(ApplicantStatusChange.ApplicantStatusChangePayload.serializer(), it) }
                            ApplicantStatusChange(payload)
                        }
                        Type.APPLICANT_ACTION_STATUS_CHANGE.type -> {
                            val payload = rawMsg.payload?.let { json.decodeFromJsonElement(ApplicantActionStatusChange.Payload.serializer(), it) }
                            ApplicantActionStatusChange(payload)
                        }
                        Type.WELCOME.type -> Welcome()
                        Type.ADDED_ID_DOC.type -> {
                            val payload = rawMsg.payload?.let { json.decodeFromJsonElement(AddedIdDoc.Payload.serializer(), it) }
                            AddedIdDoc(payload)
                        }
                        Type.APPLICANT_IMAGE_REVIEWED.type -> {
                            val payload = rawMsg.payload?.let { json.decodeFromJsonElement(ApplicantImageReviewed.Payload.serializer(), it) }
                            ApplicantImageReviewed(payload)
                        }
                        Type.APPLICANT_QUEUE_STATUS.type -> {
                            val payload = rawMsg.payload?.let { json.decodeFromJsonElement(ApplicantQueueStatus.Payload.serializer(), it) }
                            ApplicantQueueStatus(payload)
                        }
                        else -> {
                            // Reached for a null type and for Type entries with no branch above,
                            // such as UNKNOWN or APPLICANT_PENDING; the full text goes to the
                            // verbose log.
                            AppSdkLog.v(logTag(), "unknown message: $text")
                            UnknownMessage(rawMsg.type)
                        }
                    }
                } catch (e: Exception) {
                    // A null messageType marks text that failed to decode, as opposed to text
                    // whose type simply had no branch.
                    AppSdkLog.logException(logTag(), "Can't parse server message=$text", e)
                    UnknownMessage(null)
                }
            }

            /**
             * Writes the fields that every message inherits: "type" sits at index 0 of each
             * message descriptor, so a subclass writes its own fields from index 1 on.
             */
            @JvmStatic
            fun writeSelf(self: ServerMessage, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                // Goes through the Type enum serializer, so the SerialName is written:
                // MODERATOR_NAME becomes "moderatorName".
                output.encodeSerializableElement(serialDesc, 0, Type.serializer(), self.type)
            }
        }

        /**
         * Has no serializer and is built only by parse for blank text; it is not a data class, so
         * two instances compare by identity.
         */
        class EmptyMessage: ServerMessage(Type.EMPTY)

        // Unknown types are parsed as Unknown(messageType)
        @Serializable
        @SerialName("com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.Unknown")
        data class UnknownMessage(
            val messageType: String? = null
        ) : ServerMessage(Type.UNKNOWN) {
            /**
             * Prints "Unknown", matching the serial name suffix rather than the class name.
             */
            override fun toString(): String = "Unknown(messageType=$messageType)"
        }

        /**
         * The payload and its single flag are both optional, so {"type":"completed"} gives
         * Completed(null).
         */
        @Serializable
        internal class Completed(val payload: Payload? = null) : ServerMessage(Type.COMPLETED) {
            @Serializable
            internal data class Payload(val applicantCompleted: Boolean? = null)
        }

        @Serializable
        internal class VerifyMobilePhoneTan : ServerMessage(Type.VERIFY_MOBILE_PHONE_TAN)

        @Serializable
        internal class CancelVerifyMobilePhoneTan : ServerMessage(Type.CANCEL_VERIFY_MOBILE_PHONE_TAN)

        /**
         * Unlike its siblings the payload is non-null, and the custom serializer below makes both
         * keys mandatory when decoding.
         */
        @Serializable(with = ModeratorName.ModeratorNameSerializer::class)
        data class ModeratorName(
            val payload: Payload
        ) : ServerMessage(Type.MODERATOR_NAME) {

            companion object {
                @JvmStatic
                fun writeSelf(self: ModeratorName, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                    // Writes the base field at index 0 first; index 1 here must match the
                    // "payload" element's position in ModeratorNameSerializer's descriptor.
                    ServerMessage.writeSelf(self, output, serialDesc)
                    // Written unconditionally because payload is required and never null.
                    output.encodeSerializableElement(serialDesc, 1, ModeratorNamePayloadSerializer, self.payload)
                }
            }

            /**
             * Bound to its own hand-written serializer so the descriptor used for encoding and the
             * one named in the parent descriptor are the same object.
             */
            @Serializable(with = ModeratorNamePayloadSerializer::class)
            data class Payload(
                val name: String? = null
            ) {
                companion object {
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
             * The element order in this descriptor defines the indices that deserialize and
             * writeSelf use; reordering the elements breaks both.
             */
            object ModeratorNameSerializer : GeneratedSerializer<ModeratorName> {
                override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
                    "com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.ModeratorName"
                ) {
                    // isOptional = false makes the key required on decode.
                    element("type", Type.serializer().descriptor, isOptional = false)
                    element("payload", ModeratorNamePayloadSerializer.descriptor, isOptional = false)
                }

                /**
                 * Must list element serializers in descriptor index order: index 0 Type, index 1
                 * the payload serializer.
                 */
                override fun childSerializers(): Array<KSerializer<*>> {
                    return arrayOf(
                        Type.serializer(),
                        ModeratorNamePayloadSerializer
                    )
                }

                /**
                 * Elements arrive in whatever order the input holds them; seen records presence
                 * with bit 1 for "type" and bit 2 for "payload".
                 */
                override fun deserialize(decoder: Decoder): ModeratorName {
                    val dec = decoder.beginStructure(descriptor)
                    var seen = 0
                    var type: Type? = null
                    var payload: Payload? = null

                    loop@ while (true) {
                        when (val i = dec.decodeElementIndex(descriptor)) {
                            0 -> {
                                // The decoded type is used only for the presence check; any valid
                                // Type string, even "welcome", still yields a ModeratorName whose
                                // type comes from its constructor.
                                type = dec.decodeSerializableElement(descriptor, i, Type.serializer(), type)
                                seen = seen or 1
                            }
                            1 -> {
                                payload = dec.decodeSerializableElement(descriptor, i, ModeratorNamePayloadSerializer, payload)
                                seen = seen or 2
                            }
                            CompositeDecoder.DECODE_DONE -> break@loop
                            else -> throw SerializationException("An unknown field for index $i")
                        }

                    }

                    // The structure is closed before the presence check, so a missing field is
                    // reported only after the whole object is read.
                    dec.endStructure(descriptor)
                    // Both "type" and "payload" are required.
                    if ((seen and 3) != 3) {
                        // With only "payload" present, seen is 2, 2 and 3 is 2, not 3, so the
                        // missing-field exception names "type".
                        throwMissingFieldException(seen, 3, descriptor)
                    }
                    // Cannot fail after the check above, because bit 2 is set only after a
                    // non-nullable decode assigned payload.
                    return ModeratorName(checkNotNull(payload))
                }

                override fun serialize(encoder: Encoder, value: ModeratorName) {
                    val enc = encoder.beginStructure(descriptor)
                    // Resolves to ModeratorName.writeSelf, which writes both "type" and "payload".
                    writeSelf(value, enc, descriptor)
                    enc.endStructure(descriptor)
                }
            }

            /**
             * A single optional, nullable "name" element, so the payload needs no presence
             * tracking.
             */
            object ModeratorNamePayloadSerializer : GeneratedSerializer<Payload>{
                override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
                    "com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.ModeratorName.Payload"
                ) {
                    element("name", String.serializer().nullable.descriptor, isOptional = true)
                }

                override fun childSerializers(): Array<KSerializer<*>> {
                    return arrayOf(String.serializer().nullable)
                }

                override fun deserialize(decoder: Decoder): Payload {
                    val dec = decoder.beginStructure(descriptor)
                    var name: String? = null

                    loop@ while (true) {
                        when (val i = dec.decodeElementIndex(descriptor)) {
                            // An absent key and an explicit null both leave name null, so {} and
                            // {"name":null} both give Payload(null).
                            0 -> name = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), name)
                            CompositeDecoder.DECODE_DONE -> break@loop
                            else -> throw SerializationException("An unknown field for index $i")
                        }

                    }
                    dec.endStructure(descriptor)
                    return Payload(name)
                }

                override fun serialize(encoder: Encoder, value: Payload) {
                    val enc = encoder.beginStructure(descriptor)
                    // Payload.writeSelf skips a null name unless defaults are encoded, so
                    // Payload(null) serializes as {} under the Json defaults.
                    Payload.writeSelf(value, enc, descriptor)
                    enc.endStructure(descriptor)
                }
            }
        }


        /**
         * Same wire layout as ModeratorName, but the payload is optional and nullable.
         */
        @Serializable(with = ReadyForScreenshot.ReadyForScreenshotSerializer::class)
        data class ReadyForScreenshot(
            val payload: ScreenShotPayload? = null
        ) : ServerMessage(Type.READY_FOR_SCREENSHOT) {

            companion object {
                @JvmStatic
                fun writeSelf(self: ReadyForScreenshot, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                    ServerMessage.writeSelf(self, output, serialDesc)
                    // With a null payload and defaults not encoded, the output is just
                    // {"type":"readyForScreenshot"}.
                    if (output.shouldEncodeElementDefault(serialDesc, 1) || self.payload != null) {
                        output.encodeNullableSerializableElement(serialDesc, 1, ScreenShotPayload.serializer(), self.payload)
                    }
                }
            }

            object ReadyForScreenshotSerializer : GeneratedSerializer<ReadyForScreenshot> {
                override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
                    "com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.ReadyForScreenshot"
                ) {
                    element("type", Type.serializer().descriptor, isOptional = false)
                    // The nullable descriptor lets "payload": null decode; isOptional lets the key
                    // be absent.
                    element("payload", ScreenShotPayload.serializer().nullable.descriptor, isOptional = true)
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
                                // Bit 2 is recorded for symmetry but only bit 1 is checked below.
                                seen = seen or 2
                            }
                            CompositeDecoder.DECODE_DONE -> break@loop
                            else -> throw SerializationException("An unknown field for index $i")
                        }
                    }

                    dec.endStructure(descriptor)
                    // Only "type" is required.
                    if ((seen and 1) != 1) {
                        throwMissingFieldException(seen, 1, descriptor)
                    }
                    // The decoded type is dropped; READY_FOR_SCREENSHOT comes from the
                    // constructor.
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
         * Same wire shape and serializer logic as ReadyForScreenshot; only the Type constant and
         * serial name differ.
         */
        @Serializable(with = MakeScreenshot.MakeScreenshotSerializer::class)
        data class MakeScreenshot(
            val payload: ScreenShotPayload? = null
        ) : ServerMessage(Type.MAKE_SCREENSHOT) {

            companion object {
                @JvmStatic
                fun writeSelf(self: MakeScreenshot, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                    ServerMessage.writeSelf(self, output, serialDesc)
                    // A null payload is omitted unless the encoder is set to write defaults.
                    if (output.shouldEncodeElementDefault(serialDesc, 1) || self.payload != null) {
                        output.encodeNullableSerializableElement(serialDesc, 1, ScreenShotPayload.serializer(), self.payload)
                    }
                }
            }

            object MakeScreenshotSerializer : GeneratedSerializer<MakeScreenshot> {
                override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
                    "com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.MakeScreenshot"
                ) {
                    element("type", Type.serializer().descriptor, isOptional = false)
                    element("payload", ScreenShotPayload.serializer().nullable.descriptor, isOptional = true)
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
                            else -> throw SerializationException("An unknown field for index $i")
                        }

                    }
                    dec.endStructure(descriptor)
                    // Only "type" is required.
                    if ((seen and 1) != 1) {
                        throwMissingFieldException(seen, 1, descriptor)
                    }
                    // As in the other hand-written serializers, the decoded type value is not
                    // kept.
                    return MakeScreenshot(payload)
                }

                override fun serialize(encoder: Encoder, value: MakeScreenshot) {
                    val enc = encoder.beginStructure(descriptor)
                    writeSelf(value, enc, descriptor)
                    enc.endStructure(descriptor)
                }
            }
        }

        /**
         * Every payload field defaults to null, so any subset of sessionId, status and newToken
         * decodes.
         */
        @Serializable
        data class ApplicantActionStatusChange(
            val payload: Payload? = null,
        ) : ServerMessage(Type.APPLICANT_ACTION_STATUS_CHANGE) {

            @Serializable
            data class Payload(
                val sessionId: String? = null,
                val status: String? = null,
                val newToken: String? = null,
            )

        }

        @Serializable
        data class ApplicantLevelChange(
            val payload: Payload? = null,
        ) : ServerMessage(Type.APPLICANT_LEVEL_CHANGE) {

            @Serializable
            data class Payload(
                val levelName: String? = null,
                // Required in the payload, but may be null
                val newToken: String?,
            )

        }

        /**
         * The envelope of every server message: its type and, as raw JSON, the payload that the
         * type's own serializer decodes.
         */
        @Serializable
        data class ReplyHandler(
            val type: String? = null,
            val payload: JsonElement? = null,
        )

        /**
         * Shared by ReadyForScreenshot and MakeScreenshot; a missing idDocType gives null.
         */
        @Serializable
        data class ScreenShotPayload(val idDocType: String? = null)

        /**
         * The step is kept as a raw string; no mapping to known steps happens here.
         */
        @Serializable
        data class StepChange(val payload: StepChangePayload? = null) : ServerMessage(Type.STEP_CHANGE) {
            @Serializable
            data class StepChangePayload(val step: String? = null)
        }

        /**
         * Carries no payload and is not a data class, so instances compare by identity.
         */
        @Serializable
        class CancelScreenshot : ServerMessage(Type.CANCEL_SCREENSHOT)

        @Serializable
        class UpdateRequiredIdDocs : ServerMessage(Type.UPDATE_REQUIRED_ID_DOCS)

        /**
         * The review status stays a raw string; an absent payload gives
         * ApplicantStatusChange(null).
         */
        @Serializable
        data class ApplicantStatusChange(
            val payload: ApplicantStatusChangePayload? = null,
        ) : ServerMessage(Type.APPLICANT_STATUS_CHANGE) {
            @Serializable
            data class ApplicantStatusChangePayload(val reviewStatus: String? = null)
        }

        @Serializable
        class Welcome : ServerMessage(Type.WELCOME)

        @Serializable
        data class AddedIdDoc(val payload: Payload? = null) : ServerMessage(Type.ADDED_ID_DOC) {
            @Serializable
            data class Payload(val idDocType: String? = null)
        }

        /**
         * Both fields are optional, so a payload naming only imageId decodes with reviewAnswer
         * null.
         */
        @Serializable
        data class ApplicantImageReviewed(val payload: Payload? = null) : ServerMessage(Type.APPLICANT_IMAGE_REVIEWED) {
            @Serializable
            data class Payload(val imageId: String? = null, val reviewAnswer: String? = null)
        }

        @Serializable
        data class ApplicantQueueStatus(val payload: Payload? = null) : ServerMessage(Type.APPLICANT_QUEUE_STATUS) {
            /**
             * Position must be a JSON integer when present; any other value fails decoding and
             * parse returns UnknownMessage(null).
             */
            @Serializable
            data class Payload(val position: Int? = null)
        }

        /**
         * Each SerialName must equal its type string: the serializers and writeSelf use the
         * SerialName, while parse compares against type.
         */
        @Serializable
        enum class Type(val type: String) {

            @SerialName("moderatorName")
            MODERATOR_NAME("moderatorName"),

            @SerialName("completed")
            COMPLETED("completed"),

            @SerialName("readyForScreenshot")
            READY_FOR_SCREENSHOT("readyForScreenshot"),

            @SerialName("makeScreenshot")
            MAKE_SCREENSHOT("makeScreenshot"),

            @SerialName("cancelScreenshot")
            CANCEL_SCREENSHOT("cancelScreenshot"),

            @SerialName("updateRequiredIdDocs")
            UPDATE_REQUIRED_ID_DOCS("updateRequiredIdDocs"),

            @SerialName("stepChange")
            STEP_CHANGE("stepChange"),

            @SerialName("verifyMobilePhoneTan")
            VERIFY_MOBILE_PHONE_TAN("verifyMobilePhoneTan"),

            @SerialName("cancelVerifyMobilePhoneTan")
            CANCEL_VERIFY_MOBILE_PHONE_TAN("cancelVerifyMobilePhoneTan"),

            @SerialName("applicantStatusChange")
            APPLICANT_STATUS_CHANGE("applicantStatusChange"),

            @SerialName("applicantActionStatusChange")
            APPLICANT_ACTION_STATUS_CHANGE("applicantActionStatusChange"),

            @SerialName("applicantLevelChange")
            APPLICANT_LEVEL_CHANGE("applicantLevelChange"),

            @SerialName("addedIdDoc")
            ADDED_ID_DOC("addedIdDoc"),

            @SerialName("welcome")
            WELCOME("welcome"),

            @SerialName("applicantImageReviewed")
            APPLICANT_IMAGE_REVIEWED("applicantImageReviewed"),

            @SerialName("applicantQueueStatus")
            APPLICANT_QUEUE_STATUS("applicantQueueStatus"),

            /**
             * From here through APPLICANT_ACTION_PENDING no branch in parse exists, so these types
             * arrive as UnknownMessage carrying their string.
             */
            @SerialName("applicantReviewCompleted")
            APPLICANT_REVIEW_COMPLETED("applicantReviewCompleted"),

            @SerialName("applicantReviewReset")
            APPLICANT_REVIEW_RESET("applicantReviewReset"),

            @SerialName("applicantUpdated")
            APPLICANT_UPDATED("applicantUpdated"),

            @SerialName("applicantPending")
            APPLICANT_PENDING("applicantPending"),

            /**
             * The constant name differs from its wire string; code that matches on text must use
             * "applicantActionReviewCompleted".
             */
            @SerialName("applicantActionReviewCompleted")
            VERIFICATION_COMPLETED("applicantActionReviewCompleted"),

            @SerialName("videoIdentStateUpdate")
            VIDEO_IDENT_STATE_UPDATE("videoIdentStateUpdate"),

            @SerialName("applicantActionOnhold")
            APPLICANT_ACTION_ONHOLD("applicantActionOnhold"),

            @SerialName("applicantActionPending")
            APPLICANT_ACTION_PENDING("applicantActionPending"),

            // INTERNAL
            @SerialName("unknown")
            UNKNOWN("unknown"),

            /**
             * Used only by EmptyMessage, which parse builds for blank text.
             */
            @SerialName("empty")
            EMPTY("empty");
        }
    }

    /**
     * Base of outgoing messages; each subclass fixes its type, which is serialized as the "type"
     * field next to the subclass's payload.
     */
    @Serializable
    open class ClientMessage(
        val type: Type
    ) : SNSMessage() {

        /**
         * Each value string equals its SerialName, so either can be used as the wire name.
         */
        @Serializable
        enum class Type(val value: String) {

            @SerialName("userVisibilityState")
            USER_VISIBILITY_STATE("userVisibilityState"),

            @SerialName("screenshotMade")
            SCREENSHOT_MADE("screenshotMade"),

            @SerialName("couldNotMakeScreenshot")
            COULD_NOT_MAKE_SCREENSHOT("couldNotMakeScreenshot"),

            @SerialName("verifyMobilePhoneTanSuccess")
            VERIFY_MOBILE_PHONE_TAN_SUCCESS("verifyMobilePhoneTanSuccess"),

            @SerialName("cancelVerifyMobilePhoneTan")
            CANCEL_VERIFY_MOBILE_PHONE_TAN("cancelVerifyMobilePhoneTan"),

            @SerialName("verifyMobilePhoneTanRequested")
            VERIFY_MOBILE_PHONE_TAN_REQUESTED("verifyMobilePhoneTanRequested"),

            @SerialName("verifyMobilePhoneTanRetryCode")
            VERIFY_MOBILE_PHONE_TAN_RETRY_CODE("verifyMobilePhoneTanRetryCode");
        }

        /**
         * The internal constructor leaves the companion factories as the only way to build one
         * outside this module.
         */
        @Serializable
        class UserVisibilityState internal constructor(val payload: Payload) :
            ClientMessage(Type.USER_VISIBILITY_STATE) {
            /**
             * Only the value strings are used, to fill Payload's String field.
             */
            @Serializable
            enum class Visibility(val value: String) {
                @SerialName("visible")
                VISIBLE("visible"),

                @SerialName("hidden")
                HIDDEN("hidden"),
            }

            /**
             * Hand-written equals and hashCode compare by visibilityState alone, as a data class
             * would.
             */
            @Serializable
            class Payload(val visibilityState: String) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Payload) return false
                    return visibilityState == other.visibilityState
                }

                override fun hashCode(): Int {
                    return visibilityState.hashCode()
                }

                override fun toString(): String {
                    return "Payload(visibilityState=$visibilityState)"
                }
            }

            companion object {
                /**
                 * Produces a payload of {"visibilityState":"hidden"}.
                 */
                fun createHidden(): UserVisibilityState {
                    return UserVisibilityState(Payload(visibilityState = Visibility.HIDDEN.value))
                }

                fun createVisible(): UserVisibilityState {
                    return UserVisibilityState(
                        Payload(Visibility.VISIBLE.value)
                    )
                }
            }
        }

        /**
         * Equality looks only at payload, since the type is the same for every ScreenshotMade.
         */
        @Serializable
        class ScreenshotMade(val payload : Payload) : ClientMessage(Type.SCREENSHOT_MADE) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ScreenshotMade) return false
                return payload == other.payload
            }

            override fun hashCode(): Int {
                return payload.hashCode()
            }

            override fun toString(): String {
                return "ScreenshotMade(payload=$payload)"
            }

            /**
             * The Kotlin property is name, but it is serialized under the key "imageId":
             * Payload("a1") encodes as {"imageId":"a1"}.
             */
            @Serializable
            class Payload(
                @SerialName("imageId")
                val name: String? = null
            ) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Payload) return false
                    return name == other.name
                }

                override fun hashCode(): Int {
                    // A null name hashes to 0, consistent with equals treating two null names as
                    // equal.
                    return name?.hashCode() ?: 0
                }

                override fun toString(): String {
                    return "Payload(name=$name)"
                }
            }
        }
    }
}
