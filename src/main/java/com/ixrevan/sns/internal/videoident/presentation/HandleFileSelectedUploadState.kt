/*
 * Suspends in uploadSelectedFile and returns the state it produces unchanged, which may be null.
 */
package com.ixrevan.sns.internal.videoident.presentation

internal suspend fun SNSVideoIdentViewModel.handleFileSelectedUploadState(): SNSViewState? {
    return uploadSelectedFile()
}
