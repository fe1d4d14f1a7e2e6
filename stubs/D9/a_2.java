// Stands in for a kotlinx-coroutines sync type under a shortened name (perhaps a lock; unsure): only
// the type that SuspendContinuationI keeps across a suspension.
package D9;

public interface a_2 {
}
