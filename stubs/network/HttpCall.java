// Stand-in for retrofit's OkHttpCall under the app's name: its cancel state.
package network;

public class HttpCall {
    public final CancelState cancelState = new CancelState();

    public static final class CancelState {
        public volatile boolean canceled;

        public boolean isCanceled() {
            return canceled;
        }
    }
}
