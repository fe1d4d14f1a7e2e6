/*
 * Holds one process-wide ReentrantLock and a static TabsSession slot shared by every subclass.
 */
package app.lambdas;

import customtabs.TabsServiceConnection;
import customtabs.TabsSession;

import java.util.concurrent.locks.ReentrantLock;

public abstract class SharedState extends TabsServiceConnection {
    public static final ReentrantLock lock = new ReentrantLock();
    public static TabsSession instance;
}
