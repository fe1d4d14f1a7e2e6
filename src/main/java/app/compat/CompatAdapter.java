package app.compat;

import android.hardware.camera2.CameraCaptureSession;

import app.camera.HandlerWrapper;
import app.context.ContextModule;
import app.inject.InstanceProvider;
import app.settings.SettingsApi;

import retrofit2.Retrofit;

/**
 * Kind 15 gives the settings API from the Retrofit instance that source provides. The camera
 * constructor wraps a capture session whose callbacks run on the given handler (below API 28).
 */
public final class CompatAdapter implements InstanceProvider {
    public final int kind;
    public final ContextModule module;
    public final InstanceProvider source;
    public final CameraCaptureSession session;
    public final HandlerWrapper handler;

    public CompatAdapter(int kind, ContextModule module, InstanceProvider source) {
        this.kind = kind;
        this.module = module;
        this.source = source;
        this.session = null;
        this.handler = null;
    }

    public CompatAdapter(CameraCaptureSession session, HandlerWrapper handler) {
        this.kind = 3;
        this.module = null;
        this.source = null;
        this.session = session;
        this.handler = handler;
    }

    @Override
    public Object get() {
        return ((Retrofit) source.get()).create(SettingsApi.class);
    }
}
