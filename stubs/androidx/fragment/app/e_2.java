// Stand-in for androidx.fragment's special-effects animation info under a shortened name: its
// operation's signal (c.a), whose c marks the info complete.
package androidx.fragment.app;

public final class e_2 {
    public final Operation c;

    public e_2(Operation c) {
        this.c = c;
    }

    public static final class Operation {
        public final Signal a;

        public Operation(Signal a) {
            this.a = a;
        }
    }

    public interface Signal {
        void c(e_2 info);
    }
}
