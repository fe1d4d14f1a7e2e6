// Stand-in for play-services-tasks' TaskCompletionSource under a shortened name: extends it;
// a is its task, b sets the result, a(Exception) the failure.
package J3;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class h_2<T> extends TaskCompletionSource<T> {
    public final Task<T> a = getTask();

    public void b(T result) {
        setResult(result);
    }

    public void a(Exception exception) {
        setException(exception);
    }
}
