package filepicker;

import activity.HostActivity;

import androidx.core.app.ActivityCompat;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import callbacks.ActivityResult;
import callbacks.ResultCallback;

import androidx.core.content.ContextCompat;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import pickeditems.PickedFile;

import pickers.FilePicker;

public final class FilePickerCallback implements ResultCallback {
    public final int kind;
    public final FilePicker picker;

    public FilePickerCallback(FilePicker picker, int kind) {
        this.kind = kind;
        this.picker = picker;
    }

    @Override
    public final void onResult(final Object result) {
        switch (this.kind) {
            case 0: {
                // Permission results: permission name mapped to whether it was granted
                Map permissions = (Map) result;
                ArrayList statuses = new ArrayList<>(permissions.size());
                FilePicker picker = this.picker;
                for (Object item : permissions.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    String permission = (String) entry.getKey();
                    boolean granted = (Boolean) entry.getValue();
                    HostActivity activity = (HostActivity) picker.activity;
                    statuses.add(new PermissionStatus(permission, granted,
                            ContextCompat.checkSelfPermission(activity, permission) != 0
                                    && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)));
                }
                picker.permissionResult.complete(statuses);
                picker.permissionResult = CompletableDeferredKt.CompletableDeferred(null);
                return;
            }
            case 1:
                ActivityResult activityResult = (ActivityResult) result;
                if (activityResult.resultCode == -1) {
                    Intent intent = activityResult.data;
                    Uri uri;
                    if (intent != null) {
                        uri = intent.getData();
                    } else {
                        uri = null;
                    }

                    ClipData clip;
                    if (intent != null) {
                        clip = intent.getClipData();
                    } else {
                        clip = null;
                    }

                    FilePicker selectionPicker = this.picker;
                    if (uri != null) {
                        ArrayList files = CollectionsKt.arrayListOf(new PickedFile[]{FilePicker.toPickedFile((HostActivity) selectionPicker.activity, uri)});
                        ((CompletableDeferred) selectionPicker.fileResult).complete(files);
                        selectionPicker.fileResult = CompletableDeferredKt.CompletableDeferred(null);
                    } else {
                        if (clip != null) {
                            int itemCount = clip.getItemCount();
                            ArrayList files = new ArrayList<>(itemCount);

                            for (int n = 0; n < itemCount; ++n) {
                                Uri itemUri = clip.getItemAt(n).getUri();
                                ContentResolver contentResolver = ((HostActivity) selectionPicker.activity).getContentResolver();
                                if (contentResolver != null) {
                                    contentResolver.takePersistableUriPermission(itemUri, 1);
                                }

                                files.add(FilePicker.toPickedFile((HostActivity) selectionPicker.activity, itemUri));
                            }

                            ((CompletableDeferred) selectionPicker.fileResult).complete(files);
                            selectionPicker.fileResult = CompletableDeferredKt.CompletableDeferred(null);
                        } else {
                            ((HostActivity) selectionPicker.activity).setResult(0);
                        }
                    }
                }
                break;
            default:
                if ((Boolean) result) {
                    final FilePicker capturePicker = this.picker;
                    Uri pendingUri = (Uri) capturePicker.pendingUri;
                    if (pendingUri != null) {
                        ArrayList files = CollectionsKt.arrayListOf(new PickedFile[]{FilePicker.toPickedFile((HostActivity) capturePicker.activity, pendingUri)});
                        ((CompletableDeferred) capturePicker.fileResult).complete(files);
                        capturePicker.fileResult = CompletableDeferredKt.CompletableDeferred(null);
                    }
                }
                break;
        }

    }
}
