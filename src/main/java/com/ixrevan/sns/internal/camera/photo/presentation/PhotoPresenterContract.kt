package com.ixrevan.sns.internal.camera.photo.presentation

import com.ixrevan.sns.camera.photo.presentation.PhotoPresenter

interface PhotoPresenterContract {
    /** An action on the pictures a presenter shows. */
    fun interface PhotoPresenterCallback {
        fun onClick(presenter: PhotoPresenter)
    }
}
