package com.ixrevan.sns.internal.core.presentation.form.model

import com.ixrevan.sns.internal.core.data.source.applicant.remote.FieldDescriptor

/**
 * One row of an applicant data form: the field it edits, by the kind of input it takes.
 */
sealed class FormItem {
    abstract val field: FieldDescriptor

    data class Text(override val field: FieldDescriptor) : FormItem()

    data class MaskedText(override val field: FieldDescriptor, val masks: String?) : FormItem()

    data class Bool(override val field: FieldDescriptor) : FormItem()

    /**
     * With a date limit, only dates up to today can be picked.
     */
    data class Date(override val field: FieldDescriptor, val dateLimit: Boolean = false) : FormItem() {
        fun hasDateLimit(): Boolean = dateLimit
    }

    data class DateTime(override val field: FieldDescriptor) : FormItem()

    data class Country(override val field: FieldDescriptor, val countries: Map<String, String>) : FormItem()
}
