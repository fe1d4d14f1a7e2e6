// Stand-in for androidx.datastore's State under the app's name (datastore is not in the build).
package store;

public abstract class StoreState {
    public final int version;

    protected StoreState(int version) {
        this.version = version;
    }
}
