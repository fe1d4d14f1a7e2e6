package com.ixrevan.sns.internal.core.data.source.applicant.remote

import com.ixrevan.sns.internal.core.data.model.FieldFormat

/**
 * A field of the applicant's data, as the server describes it.
 */
data class FieldDescriptor(
    val name: String,
    val description: String? = null,
    val format: FieldFormat? = null,
)
