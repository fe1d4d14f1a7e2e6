package views;

import android.view.View;

/** Runs a task on a view's next frame. */
public final class ViewActions {
    private ViewActions() {
    }

    public static void schedule(View view, Runnable task) {
        view.post(task);
    }
}
