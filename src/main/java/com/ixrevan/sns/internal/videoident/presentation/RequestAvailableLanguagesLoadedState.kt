/*
 * Builds a LanguagesLoadedState from the current language and the given list, passing the list as
 * is, even when it is empty.
 */
package com.ixrevan.sns.internal.videoident.presentation

import com.ixrevan.sns.internal.core.data.source.applicant.remote.AvailableLanguageDto

internal suspend fun SNSVideoIdentViewModel.requestAvailableLanguagesLoadedState(languages: List<AvailableLanguageDto>): SNSViewState {
    return SNSViewState.LanguagesLoadedState(currentLanguage(), languages)
}
