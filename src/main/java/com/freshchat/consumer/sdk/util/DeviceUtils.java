package com.freshchat.consumer.sdk.util;

import android.os.Build;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** Text alignment and direction on views came with API 17. */
    public static boolean supportsTextDirection() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }
}
