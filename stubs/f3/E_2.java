// Stand-in for Play services' Preconditions under a shortened name: hands on to it.
package f3;

import com.google.android.gms.common.internal.Preconditions;

public final class E_2 {
    public static <T> T f(T reference, String message) {
        return Preconditions.checkNotNull(reference, message);
    }
}
