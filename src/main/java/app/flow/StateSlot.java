/*
 * A slot whose single atomic field marks it free (null) or taken. allocate claims the slot by
 * storing EMPTY_TOKEN, and free clears it again without handing back any waiting continuations.
 */
package app.flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.flow.internal.AbstractSlot;
import app.flow.internal.SlotArrays;
import app.state.StateOwner;

import kotlin.coroutines.Continuation;

/**
 * A class representing a state slot.
 */
public final class StateSlot extends AbstractSlot {
    /**
     * Atomic reference field updater for {@link #_state} field.
     */
    public static final AtomicReferenceFieldUpdater STATE_UPDATER;
    static {
        // The updater finds _state by name at class load time, so renaming that field breaks
        // initialisation.
        STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            StateSlot.class,
            Object.class,
            "_state"
        );
    }

    /**
     * Current state.
     */
    private volatile Object _state;

    @Override
    public boolean allocate(StateOwner owner) {
        // A non-null state means that the slot is already held, so the claim fails.
        if (STATE_UPDATER.get(this) != null) {
            return false;
        }
        STATE_UPDATER.set(this, FlowUtils.EMPTY_TOKEN);
        return true;
    }

    @Override
    public Continuation[] free(StateOwner owner) {
        // Resetting the field to null lets the next allocate succeed; the returned array is always
        // the shared empty one.
        STATE_UPDATER.set(this, null);
        return SlotArrays.EMPTY_CONTINUATIONS;
    }
}
