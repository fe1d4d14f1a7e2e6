// Stands in for kotlinx-coroutines' FlowCollector under the app.flow name.
package app.flow;

public interface FlowCollector extends kotlinx.coroutines.flow.FlowCollector {
}
