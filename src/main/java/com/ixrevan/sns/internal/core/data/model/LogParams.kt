/*
 * Carries the optional fields of one log entry: error, location, ids, file, message, kind and
 * stack trace.
 */
package com.ixrevan.sns.internal.core.data.model

data class LogParams(
    val errorType: String? = null,
    val location: String? = null,
    val externalUserId: String? = null,
    val fileName: String? = null,
    val applicantId: String? = null,
    val message: String? = null,
    val kind: String? = null,
    val stacktrace: String? = null,
)
