package com.ixrevan.sns.internal.core.data.source.applicant.remote

/**
 * A field of the applicant's data, as the server describes it.
 */
data class FieldDescriptor(
    val name: String,
    val description: String? = null,
)
