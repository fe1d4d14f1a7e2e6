// Stands in for a kotlinx-coroutines flow under another name (its frame keeps the upstream and the
// collector): the smallest owner type, kotlinx's Flow, whose collect the frame calls back. Nothing
// in the app creates one.
package app.flow;

public interface ReplyHandler<T> extends kotlinx.coroutines.flow.Flow<T> {
}
