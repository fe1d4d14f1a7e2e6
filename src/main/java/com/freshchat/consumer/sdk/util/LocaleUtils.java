package com.freshchat.consumer.sdk.util;

import android.content.Context;
import android.view.View;

import java.util.Locale;

public final class LocaleUtils {

    private LocaleUtils() {
    }

    /** The app's locale, from the context's configuration. */
    @SuppressWarnings("deprecation")
    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().locale;
    }

    /** Text follows the direction of the locale. */
    public static int getTextDirection() {
        return View.TEXT_DIRECTION_LOCALE;
    }
}
