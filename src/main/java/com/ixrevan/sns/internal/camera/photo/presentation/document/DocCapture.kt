/*
 * Maps short string codes to manual or automatic capture modes.
 */
package com.ixrevan.sns.internal.camera.photo.presentation.document

internal class DocCapture {

    enum class PreferredMode(val value: String) {
        MANUAL("m"),
        AUTO("a");

        companion object {
            fun fromValue(value: String): PreferredMode? {
                // Exact, case-sensitive match; any unknown code gives null.
                return PreferredMode.values().firstOrNull { it.value == value }
            }
        }
    }
}
