package app.wiring;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.context.ContextModule;
import app.conversation.state.HostAppInfo;
import app.inject.InstanceProvider;

import messaging.MessagingStateBuilder;

/**
 * A provider of the app's components: kind 1 gives the SDK version and the host app's info (its
 * package, installer, name and version, and the device) that the client identity is built from.
 */
public final class ModuleFactory implements InstanceProvider {
    public final int kind;
    public final ContextModule module;

    public ModuleFactory(int kind, ContextModule module) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public Object get() {
        if (kind == 1) {
            Context context = module.client.context;
            PackageManager packages = context.getPackageManager();
            PackageInfo info;
            try {
                info = packages.getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The SDK version is ClientVersionProvider's.
            return new MessagingStateBuilder("2.13.0", new HostAppInfo(context.getPackageName(), String.valueOf(packages.getInstallerPackageName(context.getPackageName())),
                    String.valueOf(context.getApplicationInfo().loadLabel(packages)), String.valueOf(info.versionName), Build.MANUFACTURER, Build.MODEL,
                    Build.VERSION.RELEASE, telephony.getNetworkOperatorName()));
        }
        throw new UnsupportedOperationException("ModuleFactory kind " + kind + " is not wired yet");
    }
}
