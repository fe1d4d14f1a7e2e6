// Stands in for a library holder under a shortened name (unsure which): EmitHandler kind 2 sets its
// latest value in d. Nothing in the app creates one.
package H5;

import java.util.concurrent.atomic.AtomicReference;

public class F_2 {
    public final AtomicReference d = new AtomicReference();
}
