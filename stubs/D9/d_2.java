// Stands in for kotlinx-coroutines' Mutex under a shortened name.
package D9;

public interface d_2 extends kotlinx.coroutines.sync.Mutex {
}
