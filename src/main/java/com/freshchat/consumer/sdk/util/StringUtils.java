package com.freshchat.consumer.sdk.util;

/**
 * Null-safe string checks: a null string counts as empty.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }
}
