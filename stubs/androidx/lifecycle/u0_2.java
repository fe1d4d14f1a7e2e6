// Thin stand-in for androidx.lifecycle's ViewModelProvider key holder (shortened to u0_2 by the
// release build): b is the library's VIEW_MODEL_KEY.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class u0_2 {
    public static final CreationExtras.Key<String> b = ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY;
}
