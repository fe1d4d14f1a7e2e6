/*
 * Writes the video-ident screens' messages to the device log at debug level.
 */
package com.ixrevan.sns.internal.videoident.videoident

import android.util.Log

/**
 * The video-ident screens' log.
 */
object SNSVideoIdentLogger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
