/*
 * Routes an activity result to MediaPicker. Kind 0 passes the result as a single Uri to
 * onFilePicked, and any other kind passes it as a List to onFilesPicked.
 */
package com.ixrevan.sns.internal.core.android;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import java.util.List;

public final class PickerResultCallback implements ActivityResultCallback {

    public final int kind;
    public final MediaPicker target;
    public PickerResultCallback(MediaPicker target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The cast follows kind, so kind must match the launcher's result type or a
        // ClassCastException is thrown.
        switch (kind) {
            case 0:
                MediaPicker.onFilePicked(target, (Uri) result);
                return;
            default:
                MediaPicker.onFilesPicked(target, (List) result);
                return;
        }
    }
}
