package com.ixrevan.sns.camera.photo.presentation

import android.view.View
import com.ixrevan.sns.internal.camera.photo.presentation.PhotoPresenterContract

/**
 * Shows the pictures taken; a tap on one's action hands it to its callback.
 */
class PhotoPresenter {
    companion object {
        @JvmStatic
        fun onItemClick(presenter: PhotoPresenter, callback: PhotoPresenterContract.PhotoPresenterCallback, view: View) {
            callback.onClick(presenter)
        }
    }
}
