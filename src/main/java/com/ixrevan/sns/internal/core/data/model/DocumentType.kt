package com.ixrevan.sns.internal.core.data.model

/**
 * The kind of document a picture shows, by the server's name for it.
 */
data class DocumentType(val value: String) {
    companion object {
        const val SELFIE = "SELFIE"

        /** An absent name is a selfie. */
        fun fromValue(value: String?): DocumentType = DocumentType(value ?: SELFIE)
    }
}
