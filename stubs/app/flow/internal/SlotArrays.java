// Stands in for kotlinx-coroutines' EMPTY_RESUMES (internal there): no continuation to resume.
package app.flow.internal;

import kotlin.coroutines.Continuation;

public final class SlotArrays {
    public static final Continuation[] EMPTY_CONTINUATIONS = new Continuation[0];
}
