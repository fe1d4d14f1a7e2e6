package com.ixrevan.sns.internal.core.data.source.applicant.remote

import com.ixrevan.sns.internal.core.data.model.FieldFormat
import com.ixrevan.sns.internal.core.data.model.FieldRule

/**
 * A field of the applicant's data, as the server describes it: with whether it must be filled and
 * the rule its value must meet.
 */
data class FieldDescriptor(
    val name: String,
    val description: String? = null,
    val format: FieldFormat? = null,
    val isRequired: Boolean? = null,
    val rule: FieldRule? = null,
)
