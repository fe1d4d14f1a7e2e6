// Stands in for kotlinx-coroutines' CompletableDeferred under a shortened name.
package u9;

public interface q_2 extends kotlinx.coroutines.CompletableDeferred {
}
