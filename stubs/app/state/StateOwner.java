// Stands in for kotlinx-coroutines' AbstractSharedFlow (internal there): a flow whose collectors
// hold slots.
package app.state;

public abstract class StateOwner {
}
