/*
 * Turns the loaded languages into the picker's rows, marking the current language as selected.
 */
package com.ixrevan.sns.internal.videoident.presentation

/**
 * The choice of the call's language.
 */
object LanguageSelection {
    data class State(val languages: List<Language>) {
        data class Language(val code: String, val title: String, val isSelected: Boolean)
    }

    /**
     * A missing title falls back to the language code itself.
     */
    fun stateOf(loaded: SNSViewState.LanguagesLoadedState): State = State(
        loaded.languages.map { State.Language(it.language, it.title ?: it.language, it.language == loaded.currentLanguage) }
    )
}
