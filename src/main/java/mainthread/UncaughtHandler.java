package mainthread;

import android.os.Build;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class UncaughtHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    private volatile Object _preHandler = this;

    public UncaughtHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(final CoroutineContext context, final Throwable exception) {
        Method m;
        Object preHandler = null;
        if (Build.VERSION.SDK_INT < 28) {
            // Below API 28 the thread's pre-handler is looked up once by reflection, cached and called
            Object cached = this._preHandler;
            if (cached != this) {
                m = (Method) cached;
            } else {
                try {
                    m = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    if (!Modifier.isPublic(m.getModifiers()) || !Modifier.isStatic(m.getModifiers())) {
                        m = null;
                    }
                } catch (Throwable ignored) {
                    m = null;
                }
                this._preHandler = m;
            }
            if (m != null) {
                try {
                    preHandler = m.invoke(null);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw sneakyThrow(e);
                }
            }
            if (preHandler instanceof Thread.UncaughtExceptionHandler) {
                Thread.UncaughtExceptionHandler handler = (Thread.UncaughtExceptionHandler) preHandler;
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }

    // Rethrows a checked exception unchanged, as the Kotlin original did
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
