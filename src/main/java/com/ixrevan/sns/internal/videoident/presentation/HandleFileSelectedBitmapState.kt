package com.ixrevan.sns.internal.videoident.presentation

import android.graphics.Bitmap

internal suspend fun SNSVideoIdentViewModel.handleFileSelectedBitmapState(bitmap: Bitmap): SNSViewState? {
    // ContentState is immutable: the state to show is the copy that withBitmap returns.
    return loadContentState().withBitmap(bitmap)
}
