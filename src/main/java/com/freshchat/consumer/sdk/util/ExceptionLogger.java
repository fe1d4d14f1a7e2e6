/*
 * Logs a caught exception with its stack trace at error level under one tag.
 */
package com.freshchat.consumer.sdk.util;

import android.util.Log;

public final class ExceptionLogger {

    private static final String TAG = "FRESHCHAT";

    private ExceptionLogger() {
    }

    public static void log(Exception e) {
        Log.e(TAG, "Exception caught", e);
    }
}
