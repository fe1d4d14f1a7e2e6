package com.ixrevan.sns.core.data.model

/**
 * The state of the applicant's verification as the SDK reports it.
 */
sealed class SNSSDKState {

    object Initial : SNSSDKState()

    object Incomplete : SNSSDKState()

    object Pending : SNSSDKState()

    object Approved : SNSSDKState()

    object FinallyRejected : SNSSDKState()

    object TemporarilyDeclined : SNSSDKState()

    sealed class Failed : SNSSDKState() {
        object ApplicantMisconfigured : Failed()
    }
}
