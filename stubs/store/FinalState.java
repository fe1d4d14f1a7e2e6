// Stand-in for androidx.datastore's Final state under the app's name.
package store;

public final class FinalState extends StoreState {
    public FinalState(int version) {
        super(version);
    }
}
