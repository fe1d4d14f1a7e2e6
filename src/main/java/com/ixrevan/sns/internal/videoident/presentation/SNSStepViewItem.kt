/*
 * One displayed step: optional icon and title, plus its default, selected or done state.
 */
package com.ixrevan.sns.internal.videoident.presentation

import androidx.annotation.Keep

@Keep
data class SNSStepViewItem(
    val icon: String?,
    val title: CharSequence?,
    val state: State
) {
    enum class State {
        DEFAULT, SELECTED, DONE
    }
}
