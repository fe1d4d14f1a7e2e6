package com.ixrevan.sns.internal.videoident.presentation

import android.graphics.Bitmap

private suspend fun VideoIdentViewModel.handleFileSelectedBitmapState(it: Bitmap): SNSViewState? {
    // also returns the loaded state itself after withBitmap has run on it.
    return loadContentState().also { state ->
        state.withBitmap(it)
    }
}
