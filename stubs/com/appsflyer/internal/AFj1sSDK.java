// Stand-in for the AppsFlyer SDK's internals (not in the build): b runs a task for a request.
package com.appsflyer.internal;

public class AFj1sSDK {
    public static void b(AFj1sSDK self, AFi1eSDK request, Runnable task) {
        task.run();
    }
}
