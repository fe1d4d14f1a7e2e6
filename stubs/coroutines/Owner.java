// Stands in for the kotlinx-coroutines scope that owns a SubscriberRegistry's coroutines.
package coroutines;

public interface Owner extends kotlinx.coroutines.CoroutineScope {
}
