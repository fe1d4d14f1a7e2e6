package app.wiring;

import android.hardware.camera2.CameraCaptureSession;
import android.os.Build;
import android.os.Handler;

import java.util.Date;

import app.api.ApiModule;
import app.camera.CaptureSessionCompat;
import app.camera.HandlerWrapper;
import app.compat.CompatAdapter;
import app.context.ContextModule;
import app.inject.InstanceProvider;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;
import app.json.JsonConfigBuilder;
import app.json.JsonMapper;
import app.support.NullChecks;

/**
 * Produces instances chosen by kind. The camera constructor prepares source, which get() gives
 * back for kind 3.
 */
public final class ProviderFactory implements InstanceProvider {

    public final int kind;
    public Object source;

    public ProviderFactory() {
        this.kind = 4;
        this.source = new ApiModule();
    }

    public ProviderFactory(CameraCaptureSession session, Handler handler) {
        this.kind = 3;
        // API 28 and above wraps the session directly. Older versions route callbacks through the
        // given Handler.
        if (Build.VERSION.SDK_INT >= 28) {
            source = new CaptureSessionCompat(session, null);
        }
        else {
            source = new CompatAdapter(session, new HandlerWrapper(handler));
        }
    }

    public ProviderFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                ComponentConfig value = ((ContextModule) source).config;
                // Fails early when the module holds no config.
                NullChecks.requireProvided(value);
                return value;
            }
            // Kind 3 gives the session wrapper that the camera constructor prepared.
            case 3:
                return source;
            // Every other kind builds a new JsonMapper on each call, with Date values handled
            // by a null-safe Rfc3339DateJsonAdapter.
            default: {
                ((ApiModule) source).getClass();
                JsonConfigBuilder builder = new JsonConfigBuilder(0);
                builder.register(Date.class, new Rfc3339DateJsonAdapter().nullSafe());
                return new JsonMapper(builder);
            }
        }
    }
}
