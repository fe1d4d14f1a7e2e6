package com.ixrevan.sns.internal.core.common

/**
 * Turns what made a request fail (an HTTP error, a lost connection) into the error the SDK reports.
 */
fun interface NetworkErrorMapper {
    fun map(error: Throwable): Exception
}
