package com.ixrevan.sns.internal.camera.photo.presentation.document

/**
 * The document camera screen's model; for now only the hint it gives while it looks for a
 * document to capture by itself.
 */
class SNSPhotoDocumentPickerViewModel {

    data class AutoCaptureHint(val state: State) {
        enum class State {
            DEFAULT,
            INVALID,
            INTERMEDIATE,
            OK,
        }
    }
}
