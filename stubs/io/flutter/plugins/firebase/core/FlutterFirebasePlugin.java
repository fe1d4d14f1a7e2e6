// Stand-in for flutterfire core's FlutterFirebasePlugin (a Flutter plug-in, not served): the thread
// pool that the plug-ins run their work on.
package io.flutter.plugins.firebase.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public interface FlutterFirebasePlugin {
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
}
