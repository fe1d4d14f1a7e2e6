// Stand-in for androidx.datastore's UnInitialized state under the app's name.
package store;

public final class UninitializedState extends StoreState {
    public static final UninitializedState INSTANCE = new UninitializedState();

    private UninitializedState() {
        super(-1);
    }
}
