// Stand-in for the AppsFlyer SDK's internals (not in the build): a type.
package com.appsflyer.internal;

public class AFi1eSDK {
}
