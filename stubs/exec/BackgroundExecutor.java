// Stand-in for ML Kit face detection's internals under the shortened names (mlkit face detection is not served): the background executor.
package exec;

import java.util.concurrent.Executor;

public enum BackgroundExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        new Thread(command).start();
    }
}
