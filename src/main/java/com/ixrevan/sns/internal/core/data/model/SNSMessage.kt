package com.ixrevan.sns.internal.core.data.model

import kotlinx.serialization.Serializable

internal abstract class SNSMessage {
    @Serializable
    internal open class ServerMessage(val type: Type) {

        @Serializable
        internal class Completed(val payload: Payload? = null) : ServerMessage(Type.COMPLETED) {
            @Serializable
            internal data class Payload(val applicantCompleted: Boolean? = null)
        }

        @Serializable
        internal class VerifyMobilePhoneTan : ServerMessage(Type.VERIFY_MOBILE_PHONE_TAN)

        @Serializable
        internal class CancelVerifyMobilePhoneTan : ServerMessage(Type.CANCEL_VERIFY_MOBILE_PHONE_TAN)

        // Carries only the EMPTY type and is not serializable by itself.
        internal class EmptyMessage : ServerMessage(Type.EMPTY)
    }
}
