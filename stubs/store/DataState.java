// Stand-in for androidx.datastore's Data state under the app's name.
package store;

public final class DataState extends StoreState {
    public DataState(int version) {
        super(version);
    }
}
