package com.ixrevan.sns.internal.core.data.source.applicant.remote

/**
 * A language the video call can be held in, as the server lists it.
 */
data class AvailableLanguageDto(
    val language: String,
    val title: String? = null,
)
