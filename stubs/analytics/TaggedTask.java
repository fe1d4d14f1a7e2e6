// Stand-in for Firebase Analytics' measurement internals (app-measurement is not served): the task posted for a logged event.
package analytics;

public final class TaggedTask implements Runnable {
    public TaggedTask(Object thiz, Object first, Object second, Object third, int kind) {
    }

    @Override
    public void run() {
    }
}
