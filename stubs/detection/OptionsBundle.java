// Stand-in for ML Kit face detection's internals under the shortened names (mlkit face detection is not served): the detector options and callback of a log event.
package detection;

public final class OptionsBundle {
    public final int size;
    public final boolean flag;
    public Object options;
    public Object callback;

    public OptionsBundle(int size, boolean flag) {
        this.size = size;
        this.flag = flag;
    }
}
