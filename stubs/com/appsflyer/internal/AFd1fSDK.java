// Stand-in for the AppsFlyer SDK's internals (not in the build): b reports an exception.
package com.appsflyer.internal;

public class AFd1fSDK {
    public static void b(AFd1fSDK self, Throwable throwable, String message) {
    }
}
