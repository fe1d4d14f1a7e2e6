// Stand-in for androidx.activity's ActivityResultCallback, under the name the app uses.
package callbacks;

public interface ResultCallback {
    void onResult(Object result);
}
