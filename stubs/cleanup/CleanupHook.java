// Stand-in for a library's cleanup callback (its library is unknown).
package cleanup;

public interface CleanupHook {
}
