/*
 * isNotEmpty is the negation of isEmpty, and size reports 0 for null, so callers need no null
 * checks of their own.
 */
package com.freshchat.consumer.sdk.util;

import java.util.Collection;

/**
 * Null-safe collection checks: a null collection counts as empty.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
