// Stands in for kotlinx-coroutines' AbstractSharedFlowSlot (internal there): a collector's slot
// in a flow, taken and given back.
package app.flow.internal;

import app.state.StateOwner;

import kotlin.coroutines.Continuation;

public abstract class AbstractSlot {
    public abstract boolean allocate(StateOwner owner);

    public abstract Continuation[] free(StateOwner owner);
}
