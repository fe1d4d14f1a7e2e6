/*
 * Derives a form field's input format, and from it the Android input type, from the server's field
 * description.
 */
@file:JvmName("FieldFormats")

package com.ixrevan.sns.internal.core.presentation.form.model

import android.text.InputType
import com.ixrevan.sns.internal.core.data.model.FieldFormat
import com.ixrevan.sns.internal.core.data.source.applicant.remote.FieldDescriptor

/**
 * Returns the descriptor's format as is: null when the server set none.
 */
fun formatOf(field: FieldDescriptor): FieldFormat? = field.format

/** Digits take the number keyboard; any other field plain text. */
fun inputTypeOf(field: FieldDescriptor): Int = when (formatOf(field)) {
    FieldFormat.Digits -> InputType.TYPE_CLASS_NUMBER
    else -> InputType.TYPE_CLASS_TEXT
}
