// Stand-in for retrofit's callback-running call wrapper under the app's name: the call.
package async;

public final class AsyncCall {
    public final Object call;

    public AsyncCall(Object call) {
        this.call = call;
    }
}
