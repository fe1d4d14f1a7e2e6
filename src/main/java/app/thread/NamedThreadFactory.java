/*
 * Creates threads that all carry the same name and the daemon flag given at construction; with
 * daemon set to true, these threads do not keep the JVM running.
 */
package app.thread;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

   public final String name;
   public final boolean daemon;

   public NamedThreadFactory(String name, boolean daemon) {
      this.name = name;
      this.daemon = daemon;
   }

   @Override
   public Thread newThread(Runnable r) {
      Thread t = new Thread(r, name);
      t.setDaemon(daemon);
      return t;
   }
}
