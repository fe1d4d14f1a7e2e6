package com.ixrevan.sns.internal.videoident.presentation

import com.ixrevan.sns.internal.core.data.source.applicant.remote.AvailableLanguageDto

/**
 * The list is passed through unfiltered; an empty list still yields LanguagesLoadedState.
 */
internal suspend fun SNSVideoIdentViewModel.requestAvailableLanguagesStep4(it: List<AvailableLanguageDto>): SNSViewState {
    return SNSViewState.LanguagesLoadedState(currentLanguage(), it)
}
