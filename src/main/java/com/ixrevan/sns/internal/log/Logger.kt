package com.ixrevan.sns.internal.log

import android.util.Log

/**
 * The SDK's log of errors.
 */
object Logger {
    fun e(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}

fun Any.getLogTag(): String = logTag()
