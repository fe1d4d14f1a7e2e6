package com.ixrevan.sns.internal.videoident.presentation

/**
 * Returns uploadSelectedFile()'s result unchanged, null included.
 */
private suspend fun VideoIdentViewModel.handleFileSelectedUploadState(): SNSViewState? {
    return uploadSelectedFile()
}
