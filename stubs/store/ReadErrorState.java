// Stand-in for androidx.datastore's ReadException state under the app's name.
package store;

public final class ReadErrorState extends StoreState {
    public ReadErrorState(int version) {
        super(version);
    }
}
