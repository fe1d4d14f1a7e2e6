// Stand-in for play-services-tasks' Tasks under the app's name: hands on to it.
package support;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collection;

public final class TaskUtils {
    public static Task<Void> whenAll(Collection<? extends Task<?>> tasks) {
        return Tasks.whenAll(tasks);
    }

    public static <T> T await(Task<T> task) throws java.util.concurrent.ExecutionException, InterruptedException {
        return Tasks.await(task);
    }
}
