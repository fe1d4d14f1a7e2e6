// Stand-in for androidx.datastore's message handler under the app's name.
package store;

public interface StoreHandler {
    Object handle(StoreRequest request);
}
