/*
 * Turns two kinds of screen callbacks into actions on a ConversationActivity, choosing by the kind
 * fixed at construction. Kind 0 takes a menu item id and asks for the permissions that the chosen
 * attachment needs. Any other kind takes a nullable string, hides the keyboard and closes the
 * screen. Both paths return Unit, so the object fits wherever a one-argument Kotlin function is
 * expected. Permission requests go through the activity's permissionRequester and
 * permissionCallback.
 */
package conversation;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import permissions.PermissionCallback;
import registry.ChannelListener;
import zendesk.messaging.android.internal.conversationscreen.ConversationActivity;

public final class ConversationClickHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    /**
     * Set once in the constructor; 0 selects the attachment branch and every other value falls to
     * the closing branch.
     */
    public final int kind;
    public final ConversationActivity activity;

    public ConversationClickHandler(ConversationActivity conversationActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = conversationActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // getPackageInfo declares a checked NameNotFoundException that invoke cannot declare, so
        // the catch passes every throwable to rethrow unchanged instead of wrapping it.
        try {
            switch (this.kind) {
                case 0:
                    int intValue = ((Number) obj).intValue();
                    ConversationActivity conversationActivity = this.activity;
                    if (intValue == R.id.zuia_attach_camera) {
                        PermissionRequester permissionRequester = conversationActivity.permissionRequester;
                        Context context = permissionRequester.host.context;
                        PackageInfo packageInfo;
                        // From API 33 the int-flag overload is deprecated, so the PackageInfoFlags
                        // form is used there and the int form below it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS));
                        } else {
                            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
                        }
                        // GET_PERMISSIONS is what fills requestedPermissions; that list and the
                        // camera permission name go to s_2.g, and the boolean it returns picks the
                        // branch below.
                        boolean declaresCamera = kotlin.collections.s_2.g(packageInfo.requestedPermissions, "android.permission.CAMERA");
                        PermissionCallback permissionCallback = conversationActivity.permissionCallback;
                        if (declaresCamera) {
                            // When the result is true, the camera permission is requested through
                            // the shared requester; otherwise a CameraPermissionRequest for the
                            // same callback goes to u9.C_2.s along with the requester's scope.
                            permissionRequester.requestPermissions(permissionCallback, Collections.singletonList("android.permission.CAMERA"));
                        } else {
                            u9.C_2.s(permissionRequester.scope, null, 0, new CameraPermissionRequest(permissionRequester, permissionCallback, null), 3);
                        }
                    } else if (intValue == R.id.zuia_attach_gallery) {
                        // S_V2 is API 32; up to it one storage permission covers gallery reads,
                        // while from API 33 the images, video and audio permissions are requested
                        // together as one list.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            conversationActivity.permissionRequester.requestPermissions(conversationActivity.permissionCallback, Collections.singletonList("android.permission.READ_EXTERNAL_STORAGE"));
                        } else {
                            conversationActivity.permissionRequester.requestPermissions(conversationActivity.permissionCallback, kotlin.collections.CollectionsKt.listOf(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"}));
                        }
                    }
                    // Ids other than camera and gallery reach here with no effect and still return
                    // Unit.
                    return Unit.INSTANCE;
                default:
                    String str = (String) obj;
                    ConversationActivity conversationActivity2 = this.activity;
                    Object systemService = conversationActivity2.getSystemService("input_method");
                    // The service is cast only if it really is an InputMethodManager, so a missing
                    // or different service skips hiding the keyboard instead of throwing.
                    InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                    if (inputMethodManager != null) {
                        View currentFocus = conversationActivity2.getCurrentFocus();
                        // Without a focused view there is no window token to hide the keyboard
                        // from, so that step is skipped.
                        if (currentFocus != null) {
                            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        }
                    }
                    // A null string skips the registry step, but the screen still finishes.
                    if (str != null) {
                        conversationActivity2.registry.listeners.remove(new ChannelListener(str));
                    }
                    conversationActivity2.finish();
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type is never produced; it only lets the caller write throw
        // rethrow(...) so the switch compiles as ending every path.
        throw (T) thrown;
    }
}
