package com.ixrevan.sns.internal.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// This file shows part of the class SNSMessage: the client message base class and two of its messages.
// Members used here that are declared in other parts:
//   enum class Type (nested in SNSMessage.ClientMessage)
sealed class SNSMessage {

    @Serializable
    open class ClientMessage(val type : Type) : SNSMessage() {

        @Serializable
        class UserVisibilityState internal constructor(val payload: Payload) :
            ClientMessage(Type.USER_VISIBILITY_STATE) {
            @Serializable
            enum class Visibility(val value: String) {
                @SerialName("visible")
                VISIBLE("visible"),

                @SerialName("hidden")
                HIDDEN("hidden"),
            }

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

        @Serializable
        class ScreenshotMade(val payload : Payload) : ClientMessage(Type.SCREENSHOT_MADE) {
            /**
             * Equality compares only the payload, because type is fixed for this subclass.
             */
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
                    // A null name hashes to 0, which matches equals treating two null names as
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
