// Stand-in for androidx.core's InputContentInfoCompat implementation (package-private there): holds the
// platform InputContentInfo and hands permission requests on to androidx.core's InputContentInfoCompat.
package app.core;

import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentInfoHolder {
    public final Object contentInfo;

    public ContentInfoHolder(InputContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }

    public void requestPermission() {
        InputContentInfoCompat.wrap(contentInfo).requestPermission();
    }
}
