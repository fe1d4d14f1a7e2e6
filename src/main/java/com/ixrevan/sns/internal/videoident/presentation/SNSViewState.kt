package com.ixrevan.sns.internal.videoident.presentation

import android.graphics.Bitmap
import com.ixrevan.sns.internal.core.data.model.SNSMessage
import com.ixrevan.sns.internal.core.data.source.applicant.remote.AvailableLanguageDto

/**
 * What the video-ident screen shows.
 */
sealed class SNSViewState {
    /** Work in progress: nothing to show yet. */
    object EmptyState : SNSViewState()

    /** Back to the start: the applicant chooses the call's language again. */
    class ResetState : SNSViewState()

    data class LanguagesLoadedState(
        val currentLanguage: String?,
        val languages: List<AvailableLanguageDto>,
    ) : SNSViewState()

    /**
     * The call: its step, who is in it, the picture being sent, the id of the last one the
     * server took, the error to show, and the moderator's request for a picture.
     */
    data class ContentState(
        val step: String? = null,
        val participant: Participant? = null,
        val bitmap: Bitmap? = null,
        val imageId: String? = null,
        val error: Exception? = null,
        val screenshot: SNSMessage.ServerMessage.ScreenShotPayload? = null,
    ) : SNSViewState() {
        data class Participant(val identity: String, val moderatorName: String? = null)

        fun withBitmap(bitmap: Bitmap): ContentState = copy(bitmap = bitmap)

        fun withoutError(): ContentState = copy(error = null)
    }
}
