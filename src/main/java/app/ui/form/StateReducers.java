package app.ui.form;

import kotlin.jvm.functions.Function1;

/** Reducers of view states. */
public final class StateReducers {
    /** Keeps the state as it is. */
    public static final Function1 INITIAL = state -> state;

    private StateReducers() {
    }
}
