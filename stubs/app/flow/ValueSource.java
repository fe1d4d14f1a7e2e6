// Stands in for kotlinx-coroutines' SharedFlow, which a value holder (a StateFlow) extends.
package app.flow;

public interface ValueSource extends kotlinx.coroutines.flow.SharedFlow {
}
