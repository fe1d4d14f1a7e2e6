// Stands in for kotlinx-coroutines' SharedFlowSlot (internal and final there): a shared flow's
// collector slot, kept by the merge and suspend frames.
package app.flow.internal;

public abstract class SlotRef extends AbstractSlot {
}
