// Stand-in for play-services-tasks' listener that hands a task's outcome to a completion source,
// under the app's name.
package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Passes a finished task's outcome to the source; a cancelled task becomes a
 * CancellationException.
 */
public final class ForwardingListener implements OnCompleteListener<Object> {
    private final TaskCompletionSource<Object> source;
    private final int kind;

    @SuppressWarnings("unchecked")
    public ForwardingListener(TaskCompletionSource<?> source, int kind) {
        this.source = (TaskCompletionSource<Object>) source;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isCanceled()) {
            source.setException(new CancellationException());
        } else if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            source.setException(task.getException());
        }
    }
}
