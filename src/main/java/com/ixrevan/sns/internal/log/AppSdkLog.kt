package com.ixrevan.sns.internal.log

import android.util.Log

/**
 * The SDK's log: writes to the device log.
 */
object AppSdkLog {

    fun v(tag: String, msg: String) {
        Log.v(tag, msg)
    }

    fun e(tag: String, msg: String, t: Throwable? = null) {
        Log.e(tag, msg, t)
    }
}

fun AppSdkLog.logException(tag: String, msg: String, e: Throwable) = e(tag, msg, e)

fun Any.logTag(): String = javaClass.simpleName
