// Stand-in for play-services-tasks' Continuation under the app's name: extends it.
package option;

import com.google.android.gms.tasks.Continuation;

public interface TaskContinuation extends Continuation {
}
