// Plain stand-in for a chat library's cancellable job (ClickDispatcher kind 21), whose code is not
// in this app.
package cancellation;

public interface CancelableJob {
    void cancel();
}
