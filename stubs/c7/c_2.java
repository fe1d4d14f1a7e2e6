// Stand-in for the Flutter embedding's FlutterLoader under a shortened name (a host): g is the
// future of its start-up work, giving its result (c7.b_2).
package c7;

import java.util.concurrent.Future;

public final class c_2 {
    public Future<?> g;
}
