// Stand-in for the AppsFlyer SDK's internals (not in the build): e handles a deep-link intent.
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

public class AFb1rSDK {
    public static void e(AFb1rSDK self, Context context, Intent intent) {
    }
}
