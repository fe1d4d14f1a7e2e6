package app.support;

/** Something a dialog's cancel stops (DialogCancelListener's default kind). */
public interface Cancellable {
    void cancel();
}
