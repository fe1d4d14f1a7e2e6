package com.ixrevan.sns.internal.core.data.model

/**
 * One document type that a document set asks for.
 */
data class DocumentSetItem(val idDocSetType: String, val idDocType: String)
