package com.ixrevan.sns.internal.videoident.presentation

/**
 * On success exceptionOrNull() is null, so the mapper gets a null exception.
 */
internal suspend fun SNSVideoIdentViewModel.doStartCallState(result: Result<*>): SNSViewState? {
    // Maps the failed result's exception onto the current content state.
    return VideoIdentErrorMapper.map(currentContentState(), currentParticipant(), result.exceptionOrNull() as Exception?)
}
