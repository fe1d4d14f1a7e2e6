package com.ixrevan.sns.internal.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed class SNSMessage {

    @Serializable
    open class ServerMessage(val type: Type) : SNSMessage() {

        @Serializable
        enum class Type(val value: String) {
            @SerialName("applicantStatusChanged")
            APPLICANT_STATUS_CHANGE("applicantStatusChanged"),
            @SerialName("applicantReviewCompleted")
            APPLICANT_REVIEW_COMPLETED("applicantReviewCompleted"),
            @SerialName("applicantReviewReset")
            APPLICANT_REVIEW_RESET("applicantReviewReset"),
            @SerialName("applicantUpdated")
            APPLICANT_UPDATED("applicantUpdated"),
            @SerialName("applicantLevelChanged")
            APPLICANT_LEVEL_CHANGE("applicantLevelChanged"),
            @SerialName("applicantPending")
            APPLICANT_PENDING("applicantPending"),
            /**
             * The constant name differs from its wire text, so matching by enum name will not find
             * "applicantActionReviewCompleted".
             */
            @SerialName("applicantActionReviewCompleted")
            VERIFICATION_COMPLETED("applicantActionReviewCompleted"),
            @SerialName("applicantActionStatusChanged")
            APPLICANT_ACTION_STATUS_CHANGE("applicantActionStatusChanged"),
            @SerialName("videoIdentStateUpdate")
            VIDEO_IDENT_STATE_UPDATE("videoIdentStateUpdate"),
            @SerialName("applicantActionOnhold")
            APPLICANT_ACTION_ONHOLD("applicantActionOnhold"),
            @SerialName("applicantActionPending")
            APPLICANT_ACTION_PENDING("applicantActionPending"),

            // INTERNAL
            @SerialName("empty")
            EMPTY("empty"),
            ;

        }

        class EmptyMessage : ServerMessage(Type.EMPTY)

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

            /**
             * Unlike the sibling payload, decoding fails when the newToken key is absent.
             */
            @Serializable
            data class Payload(
                val levelName: String? = null,
                // Required in the payload, but may be null
                val newToken: String?,
            )

        }
    }

}
