/*
 * Holds a warning's title and text; only the text can be reassigned.
 */
package com.ixrevan.sns.internal.videoident.presentation

internal data class SNSWarning(val title: CharSequence?, var text: CharSequence?)
