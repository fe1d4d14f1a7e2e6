// Thin stand-in for androidx.lifecycle's own factory of SavedStateHandlesVM (an anonymous object in
// SavedStateHandleSupport, shortened to k0_2 by the release build): makes the library's view model.
package androidx.lifecycle;

public final class k0_2 implements ViewModelProvider.Factory {
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new SavedStateHandlesVM();
    }
}
