// Stand-in for play-services-tasks' Tasks.await under a shortened name: hands on to it.
package y3;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;

public final class a2 {
    public static <T> T a(Task<T> task) throws ExecutionException, InterruptedException {
        return Tasks.await(task);
    }
}
