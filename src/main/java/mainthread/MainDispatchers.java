package mainthread;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import outcomes.DocSetTypeKey;
import outcomes.DocSetTypes;
import outcomes.RetryableFailure;

public abstract class MainDispatchers {
    private static volatile Choreographer choreographer;
    // The main-thread dispatcher, or null when building it failed
    public static final HandlerDispatcher MAIN;

    static {
        Object result;
        try {
            DocSetTypeKey key = DocSetTypes.KEY;
            result = new HandlerDispatcher(createHandler(Looper.getMainLooper()));
        } catch (Throwable e) {
            DocSetTypeKey key = DocSetTypes.KEY;
            result = new RetryableFailure(e);
        }
        // A failed construction leaves no dispatcher
        MAIN = (HandlerDispatcher) (result instanceof RetryableFailure ? null : result);
    }

    public static final Handler createHandler(final Looper mainLooper) {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                Method method;
                method = Handler.class.getDeclaredMethod("createAsync", Looper.class);
                Object result = method.invoke(null, mainLooper);
                return (Handler) result;
            } else {
                Constructor<Handler> ctor;
                try {
                    ctor = Handler.class.getDeclaredConstructor(
                            new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE});
                } catch (NoSuchMethodException e) {
                    return new Handler(mainLooper);
                }
                return ctor.newInstance(mainLooper, null, true);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
