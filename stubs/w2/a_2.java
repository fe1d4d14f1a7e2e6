// Stand-in for the Facebook SDK's CrashShieldHandler under a shortened name (the SDK is not served
// here): the objects that have crashed (a), and a, which adds one.
package w2;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class a_2 {
    public static final Set<Object> a = Collections.newSetFromMap(new WeakHashMap<>());

    public static void a(Throwable throwable, Object o) {
        a.add(o);
    }
}
