package app.lambdas;

/** A screen with a close button (ClickDispatcher kind 0). */
public interface CloseableScreen {
    void onCloseClicked();
}
