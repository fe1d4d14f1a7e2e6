// Stand-in for Play services' Preconditions.checkNotNull under the app's name: hands on to it.
package common;

import com.google.android.gms.common.internal.Preconditions;

public final class Validation {
    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
