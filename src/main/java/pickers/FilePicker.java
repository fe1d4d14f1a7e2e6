package pickers;

import activity.HostActivity;

import android.net.Uri;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

import filepicker.FilePickerCallback;

import pickeditems.PickedFile;

/**
 * Registers its three result callbacks with the activity (permissions, documents, camera); each
 * completes the awaited result and puts a fresh one in its place.
 */
public final class FilePicker {
    public final HostActivity activity;
    public CompletableDeferred permissionResult = CompletableDeferredKt.CompletableDeferred(null);
    public CompletableDeferred fileResult = CompletableDeferredKt.CompletableDeferred(null);
    /** Where the camera writes the photo it is taking. */
    public Uri pendingUri;
    public final int permissionsRequest;
    public final int documentsRequest;
    public final int cameraRequest;

    public FilePicker(HostActivity activity) {
        this.activity = activity;
        this.permissionsRequest = activity.registerForActivityResult(new FilePickerCallback(this, 0));
        this.documentsRequest = activity.registerForActivityResult(new FilePickerCallback(this, 1));
        this.cameraRequest = activity.registerForActivityResult(new FilePickerCallback(this, 2));
    }

    public static PickedFile toPickedFile(HostActivity activity, Uri uri) {
        return new PickedFile(uri, activity.getContentResolver().getType(uri));
    }
}
