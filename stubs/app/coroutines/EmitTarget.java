// Stands in for kotlinx-coroutines' FlowCollector as an emit frame's owner.
package app.coroutines;

public interface EmitTarget extends kotlinx.coroutines.flow.FlowCollector {
}
