// Stands in for a kotlinx-coroutines flow under another name (its frame keeps the flow, a slot and
// the collector, as SharedFlowImpl.collect does): the smallest owner type, kotlinx's Flow, whose
// collect the frame calls back. Nothing in the app creates one.
package app.flow;

public interface MergeFlow<T> extends kotlinx.coroutines.flow.Flow<T> {
}
