// Stands in for kotlinx-coroutines' JobSupport under a shortened name; W completes the job with a
// state, as makeCompleting does.
package u9;

public class q0_2 extends kotlinx.coroutines.JobSupport {
    public q0_2(boolean active) {
        super(active);
    }

    public final boolean W(Object state) {
        return makeCompleting$kotlinx_coroutines_core(state);
    }
}
