// Stand-in for the holder of the target view in androidx.core's InputConnectionCompat (a lambda's
// captured view there).
package app.core;

public final class ViewHolder {
    public final Object view;

    public ViewHolder(Object view) {
        this.view = view;
    }
}
