// Stand-in for play-services-tasks' TaskCompletionSource under the app's name: extends it.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class CompletionSource<T> extends TaskCompletionSource<T> {
}
