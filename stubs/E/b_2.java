// Stand-in for the runnable that hands a boolean result to a Pigeon reply callback, under a
// shortened name (a Flutter plug-in, not served).
package E;

public final class b_2 implements Runnable {
    private final Boolean value;
    private final n7.g_2 callback;

    public b_2(Boolean value, n7.g_2 callback) {
        this.value = value;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.success(value);
    }
}
