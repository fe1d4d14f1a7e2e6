// Stands in for a kotlinx-coroutines shared flow under another name (its frame keeps nothing but the
// result, as SubscribedSharedFlow.collect's does): the smallest owner type, kotlinx's Flow, whose
// collect the frame calls back. Nothing in the app creates one.
package app.flow;

public interface ForwardTarget<T> extends kotlinx.coroutines.flow.Flow<T> {
}
