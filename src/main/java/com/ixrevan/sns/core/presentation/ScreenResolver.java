package com.ixrevan.sns.core.presentation;

import androidx.fragment.app.Fragment;

import com.ixrevan.sns.internal.core.analytics.Screen;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ScreenResolver {

    /**
     * Shared by every caller, kept in insertion order, so the earliest added resolver wins when
     * several match.
     */
    @NotNull
    public static final List<Function1<Fragment, Screen>> resolvers = new ArrayList<>();

    @NotNull
    public static final ScreenResolver INSTANCE = new ScreenResolver();

    public final void addResolver(@NotNull Function1<? super Fragment, ? extends Screen> resolver) {
        resolvers.add((Function1<Fragment, Screen>) resolver);
    }

    // Uses the first resolver that recognises the fragment; falls back to Screen.Other.
    @NotNull
    public final Screen resolve(@NotNull Fragment fragment) {
        Object obj;
        Iterator<Function1<Fragment, Screen>> iterator = resolvers.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            Object next = iterator.next();
            if (((Function1) next).invoke(fragment) != null) {
                obj = next;
                break;
            }
        }
        Function1 function1 = (Function1) obj;
        Screen screen = function1 != null ? (Screen) function1.invoke(fragment) : null;
        return screen == null ? Screen.Other : screen;
    }
}
