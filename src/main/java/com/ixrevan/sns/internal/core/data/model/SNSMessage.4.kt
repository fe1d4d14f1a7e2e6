package com.ixrevan.sns.internal.core.data.model

import com.ixrevan.sns.internal.log.AppSdkLog
import com.ixrevan.sns.internal.log.logException
import com.ixrevan.sns.internal.log.logTag
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

sealed class SNSMessage {

    @Serializable
    open class ServerMessage(val type: Type) : SNSMessage() {

        companion object {

            // Blank input gives an EmptyMessage; unrecognised or unparsable input gives an UnknownMessage.
            fun parse(json: Json, type: String): ServerMessage {
                return try {
                    // A return inside try leaves parse at once, so blank text is never decoded and
                    // never logged as a failure.
                    if (type.isBlank()) return SNSMessage.ServerMessage.EmptyMessage()

                    // The parameter named type carries the whole message text. It is decoded into
                    // ReplyHandler only to read its type and optional payload.
                    val rawMsg = json.decodeFromString<ReplyHandler>(type)
                    // Matching uses the constructor strings of Type, not its SerialName values.
                    // UNKNOWN and EMPTY have no branch, so "unknown" or "empty" from the server
                    // ends up in else.
                    when (rawMsg.type) {
                        Type.CANCEL_VERIFY_MOBILE_PHONE_TAN.type -> CancelVerifyMobilePhoneTan()
                        Type.VERIFY_MOBILE_PHONE_TAN.type -> VerifyMobilePhoneTan()
                        Type.STEP_CHANGE.type -> {
                            // A missing payload yields a message with a null payload. A payload
                            // that doesn't fit the serializer throws and is caught below.
                            val payload = rawMsg.payload?.let { json.decodeFromJsonElement(StepChange.StepChangePayload.serializer(), it) }
                            StepChange(payload)
                        }
                        Type.COMPLETED.type -> {
                            val payload = rawMsg.payload?.let { json.decodeFromJsonElement(Completed.Payload.serializer(), it) }
                            Completed(payload)
                        }
                        Type.MODERATOR_NAME.type -> {
                            val payload = rawMsg.payload?.let { json.decodeFromJsonElement(ModeratorName.ModeratorNamePayload.serializer(), it) }
                            // This is the only type whose payload is required. If it is missing,
                            // the type falls back to UnknownMessage, with the type name kept.
                            if (payload != null) {
                                ModeratorName(payload)
                            } else {
                                UnknownMessage(rawMsg.type)
                            }
                        }
                        Type.READY_FOR_SCREENSHOT.type -> {
                            val payload = rawMsg.payload?.let { json.decodeFromJsonElement(ScreenShotPayload.serializer(), it) }
                            ReadyForScreenshot(payload)
                        }
                        Type.MAKE_SCREENSHOT.type -> {
                            val payload = rawMsg.payload?.let { json.decodeFromJsonElement(ScreenShotPayload.serializer(), it) }
                            MakeScreenshot(payload)
                        }
                        Type.CANCEL_SCREENSHOT.type -> CancelScreenshot()
                        Type.UPDATE_REQUIRED_ID_DOCS.type -> UpdateRequiredIdDocs()
                        Type.APPLICANT_LEVEL_CHANGE.type -> {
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
                            // This logs the full raw text, not only the type name.
                            AppSdkLog.v(logTag(), "unknown message: $type")
                            UnknownMessage(rawMsg.type)
                        }
                    }
                } catch (e: Exception) {
                    AppSdkLog.logException(logTag(), "Can't parse server message=$type", e)
                    // Any exception in decoding ends here, including a malformed payload on a
                    // known type. The type is dropped as null, unlike the else branch, which keeps
                    // it.
                    UnknownMessage(null)
                }
            }
        }

        class EmptyMessage : ServerMessage(Type.EMPTY)

        // Unknown types are parsed as Unknown(messageType)
        @Serializable
        @SerialName("com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage.Unknown")
        data class UnknownMessage(
            val messageType: String? = null
        ) : ServerMessage(Type.UNKNOWN) {
            override fun toString(): String = "Unknown(messageType=$messageType)"
        }

        /**
         * Each SerialName repeats the constructor string. parse compares against the constructor
         * string while serialization uses SerialName, so changing one without the other makes them
         * disagree.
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

            @SerialName("unknown")
            UNKNOWN("unknown"),

            @SerialName("empty")
            EMPTY("empty");
        }
    }

    @Serializable
    open class ClientMessage(
        val type: Type
    ) : SNSMessage() {

        /**
         * CANCEL_VERIFY_MOBILE_PHONE_TAN uses the same string as the server-side Type entry, so
         * both directions share that name.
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
    }
}
