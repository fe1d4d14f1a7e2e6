package app.lambdas;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.os.Bundle;
import android.util.Size;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.ImageProcessor;
import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.fragment.app.E0_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.s0_2;
import androidx.fragment.app.x0_2;
import androidx.fragment.app.z0_2;

import app.core.MultiWrapper;

import analytics.AnalyticsConnector;
import analytics.AnalyticsConnectorImpl;

import async.AsyncCall;

import audio.AudioSource;
import audio.AudioStream;

import camera.CameraBinding;

import com.appsflyer.internal.AFb1rSDK;
import com.appsflyer.internal.AFd1fSDK;
import com.appsflyer.internal.AFi1eSDK;
import com.appsflyer.internal.AFj1sSDK;
import com.google.android.gms.internal.measurement.W1_2;
import com.google.android.gms.tasks.Task;
import com.ixrevan.idensic.mobile.sdk.plugin.MethodCallHandler;
import com.ixrevan.idensic.mobile.sdk.plugin.MethodCallStateHandler;
import com.ixrevan.sns.core.data.model.SNSSDKState;
import com.ixrevan.sns.internal.core.domain.camera.CameraX;

import common.ConfigComponent;
import common.KeyMapping;
import common.Personalization;
import common.RemoteConfig;
import common.SurfaceListener;

import configdata.ConfigContainer;

import crashlytics.CrashlyticsPlugin;

import dispatch.DispatchRunnable;

import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader;

import emojifont.FontConfig;
import emojifont.FontMetadataLoader;
import emojifont.LoaderCallback;

import encoder.BufferInput;
import encoder.CallbackRunnable;
import encoder.EncodeException;
import encoder.EncoderCallback;
import encoder.EncoderImpl;
import encoder.StateObservable;
import encoder.SurfaceInput;

import errors.RequestError;
import errors.SdkException;
import errors.ServiceException;

import firebase.AppInstance;

import firebasecore.FirebaseCorePlugin;
import firebasecore.InitializeAppResult;
import firebasecore.OptionsMessage;

import imaging.ProcessorCallback;

import inject.LazyProvider;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import keyboard.KeyResponder;

import listeners.ForwardingListener;

import network.ConversationState;
import network.HttpCall;
import network.HttpCallback;

import observers.StateObserver;

import org.json.JSONObject;

import pigeon.ConstantsMap;

import preconditions.Checks;

import preview.SurfaceRequestCallback;
import preview.SurfaceViewPreview;

import remoteconfigplugin.RemoteConfigPlugin;

import states.StateValue;

import support.FontConfigs;
import com.google.android.gms.tasks.Tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

import util.ArrayUtils;

/**
 * One Runnable type stands in for many deferred calls. The kind fixes how target, first and second
 * are cast and which branch runs, so a payload that does not match its kind fails with
 * ClassCastException only when run is called.
 */
public final class SwitchRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * Always builds kind 7: the int argument is ignored, first becomes the error message and
     * second its cause.
     */
    public SwitchRunnable(EncoderCallback target, int ignored, String first, Throwable second) {
        this.kind = 7;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /**
     * Note the argument order: kind comes last here but first in the fields.
     */
    public SwitchRunnable(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Any kind not listed below, including negative values, falls through to the HTTP callback
        // branch in default.
        switch (this.kind) {
            case 0: {
                MultiWrapper ownerNew = (MultiWrapper) this.target;
                AuthRequest f = (AuthRequest) this.first;
                Bundle extras = (Bundle) this.second;
                try {
                    ownerNew.validateResult(f, extras);
                    ownerNew.complete(f, extras, null);
                } catch (SdkException fbe) {
                    ownerNew.complete(f, null, fbe);
                }
                break;
            }
            case 1: {
                AuthResultHandler owner = (AuthResultHandler) this.target;
                AuthRequest request = (AuthRequest) this.first;
                Bundle extras = (Bundle) this.second;
                try {
                    owner.parseResult(request, extras);
                    owner.onSuccess(request, extras);
                } catch (ServiceException fno) {
                    RequestError gr = fno.requestError;
                    owner.onFailure(request, gr.errorType, gr.errorMessage(), String.valueOf(gr.errorCode));
                } catch (SdkException fbe) {
                    owner.onFailure(request, null, fbe.getMessage(), null);
                }
                break;
            }
            case 2: {
                Personalization personalization = (Personalization) this.target;
                String k = (String) this.first;
                ConfigContainer container = (ConfigContainer) this.second;
                W1_2 tracker = personalization.state;
                AnalyticsConnector connector = (AnalyticsConnector) ((LazyProvider) tracker.b).get();
                if (connector != null) {
                    JSONObject e = container.personalizationMetadata;
                    // Nothing is logged unless the connector exists, both the metadata and config
                    // objects are non-empty, the key has metadata and its choiceId is not empty.
                    if (e.length() >= 1) {
                        JSONObject b = container.configs;
                        if (b.length() >= 1) {
                            JSONObject metadata = e.optJSONObject(k);
                            if (metadata != null) {
                                String s = metadata.optString("choiceId");
                                if (!s.isEmpty()) {
                                    // The check and the put share one lock, so the last choiceId
                                    // seen per key is recorded once and two concurrent runs cannot
                                    // both log the same assignment. An unchanged choice leaves run
                                    // without logging.
                                    synchronized((Map) tracker.c) {
                                        if (s.equals(((Map) tracker.c).get(k))) {
                                            return;
                                        }
                                        ((Map) tracker.c).put(k, s);
                                    }
                                    Bundle f = new Bundle();
                                    f.putString("arm_key", k);
                                    f.putString("arm_value", b.optString(k));
                                    f.putString("personalization_id", metadata.optString("personalizationId"));
                                    // A missing armIndex is sent as -1.
                                    f.putInt("arm_index", metadata.optInt("armIndex", -1));
                                    f.putString("group", metadata.optString("group"));
                                    AnalyticsConnectorImpl analytics = (AnalyticsConnectorImpl) connector;
                                    analytics.logEvent("fp", "personalization_assignment", f);
                                    Bundle idBundle = new Bundle();
                                    idBundle.putString("_fpid", s);
                                    analytics.logEvent("fp", "_fpc", idBundle);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                // Throws unless called on the main thread. The flag is set before the capture
                // callback is removed.
                Checks.checkState("Surface update cancellation should only occur on main thread.", Threads.isMainThread());
                ((AtomicBoolean) this.target).set(true);
                ((SessionConfig.Builder) this.first).removeCameraCaptureCallback((CameraCaptureCallback) this.second);
                break;
            }
            case 4: {
                AudioSource audioSource = (AudioSource) this.target;
                // Only ordinal 0 accepts the executor and callback. Ordinals 1 and 2 throw, and
                // any other ordinal keeps the previous callback without an error.
                int enableInRotation = ArrayUtils.ordinal(audioSource.state);
                if (enableInRotation != 0) {
                    if (enableInRotation == 1 || enableInRotation == 2) {
                        throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
                    }
                } else {
                    audioSource.callbackExecutor = (Executor) this.first;
                    audioSource.callback = (W1_2) this.second;
                }
                break;
            }
            case 5: {
                ((AudioStream) this.target).observable.addObserver((StateObserver) this.first, (Executor) this.second);
                break;
            }
            case 6: {
                MultiWrapper ownerOld = (MultiWrapper) this.target;
                androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback f = (androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback) this.first;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.second;
                // Every failure, including a missing font config or a loader of another type, is
                // reported through onFailed and shuts the executor down. On success the executor
                // stays running for the loader.
                try
                {
                    FontConfig fh = FontConfigs.create((Context) ownerOld.getValue());
                    if (fh != null) {
                        final FontMetadataLoader gVar = (FontMetadataLoader) (MetadataRepoLoader) fh.loader;
                        // The executor is handed over under the loader's lock and before load
                        // starts, so the load can use it.
                        synchronized(gVar.lock)
                        {
                            gVar.executor = executor;
                        }
                        ((MetadataRepoLoader) fh.loader).load(new LoaderCallback(f, executor));
                    }
                    else {
                        RuntimeException fno = new RuntimeException("EmojiCompat font provider not available on this device.");
                        throw fno;
                    }
                } catch (Throwable t) {
                    f.onFailed(t);
                    executor.shutdown();
                }
                break;
            }
            case 7: {
                EncodeException fno = new EncodeException((String) this.first, (Throwable) this.second);
                ((EncoderCallback) this.target).onError(fno);
                break;
            }
            case 8: {
                EncoderImpl encoder = (EncoderImpl) this.target;
                // Encoder state 8 skips touching the codec entirely, but the termination runnable
                // and the state switch below still run.
                if (encoder.state != 8) {
                    if (!((List) this.first).isEmpty()) {
                        Logger.d(encoder.tag, "encoded data and input buffers are returned");
                    }
                    // A surface-fed encoder with no stop pending is only flushed, and codecFlushed
                    // records this so the reset below is skipped; every other case stops the
                    // codec.
                    if (encoder.input instanceof SurfaceInput && !encoder.stopPending) {
                        MediaCodec mediaCodec = encoder.mediaCodec;
                        mediaCodec.flush();
                        encoder.codecFlushed = true;
                    } else {
                        encoder.mediaCodec.stop();
                    }
                }
                // Runs after the codec is flushed or stopped and before the encoder is restarted
                // or released.
                Runnable terminationFuture = (Runnable) this.second;
                if (terminationFuture != null) {
                    terminationFuture.run();
                }
                // Read once: setState below changes the encoder's state.
                int state = encoder.state;
                switch (state) {
                    case 7: {
                        encoder.releaseInternal();
                        break;
                    }
                    // States 5 and 6 restart the encoder through state 1; state 6 is paused again
                    // right after the restart. Other states only go back to state 1 without
                    // restarting.
                    case 5:
                    case 6: {
                        if (!encoder.codecFlushed) {
                            encoder.resetCodec();
                        }
                        encoder.setState(1);
                        encoder.startInternal();
                        if (state == 6)
                        {
                            encoder.pauseInternal();
                        }
                        break;
                    }
                    default: {
                        if (!encoder.codecFlushed) {
                            encoder.resetCodec();
                        }
                        encoder.setState(1);
                        break;
                    }
                }
                break;
            }
            case 9: {
                StateObservable adapter = (StateObservable) this.target;
                Observable.Observer observer = (Observable.Observer) this.first;
                // These getClass calls reject a null observer or executor with
                // NullPointerException before anything is registered.
                observer.getClass();
                Executor executor = (Executor) this.second;
                executor.getClass();
                adapter.observers.put(observer, executor);
                StateValue source = adapter.currentState;
                // The new observer receives the current state at once on its own executor instead
                // of waiting for the next change.
                executor.execute(new DispatchRunnable(16, observer, source));
                break;
            }
            case 10: {
                Executor executor = (Executor) this.first;
                EncoderCallback callback = (EncoderCallback) this.second;
                EncoderImpl obj = ((BufferInput) this.target).encoder;
                // Nothing is posted once the encoder is in state 8. A rejected post is logged and
                // does not propagate.
                if (obj.state != 8) {
                    try {
                        callback.getClass();
                        executor.execute(new CallbackRunnable(callback, 1));
                    } catch (RejectedExecutionException rejectedExecutionException) {
                        Logger.e(obj.tag, "Unable to post to the supplied executor.", rejectedExecutionException);
                    }
                }
                break;
            }
            case 11: {
                SurfaceRequestCallback s = ((SurfaceViewPreview) this.target).callback;
                // An earlier request is cancelled first. If an invalidate is pending, this new
                // request is invalidated instead of stored, and the flag is cleared so only one
                // request is dropped.
                s.cancelPreviousRequest();
                if (s.pendingInvalidate) {
                    s.pendingInvalidate = false;
                    ((SurfaceRequest)this.first).invalidate();
                } else {
                    s.surfaceRequest = (SurfaceRequest)this.first;
                    s.listener = (SurfaceListener) this.second;
                    Size size = s.surfaceRequest.getResolution();
                    s.targetSize = size;
                    // The new request starts without a surface. If it cannot complete now, the
                    // holder is resized to the requested resolution so a surface of that size gets
                    // created.
                    s.surfaceSet = false;
                    if (!s.tryToComplete()) {
                        Logger.d("SurfaceViewImpl", "Wait for new Surface creation.");
                        SurfaceView surfaceView = s.preview.surfaceView;
                        surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    }
                }
                break;
            }
            case 12: {
                KeyResponder obj = (KeyResponder) this.target;
                obj.getClass();
                KeyMapping event = (KeyMapping) this.first;
                KeyEvent keyEvent = (KeyEvent) this.second;
                obj.sendKeyEvent(false, event.physicalKey, event.logicalKey, keyEvent.getEventTime());
                break;
            }
            case 13: {
                // An exception from the Callable or from attaching the listener fails the
                // completion source. Otherwise the returned task's outcome is forwarded to it.
                try {
                    Task g = (Task) ((Callable) this.target).call();
                    Executor executor = (Executor)this.first;
                    TaskCompletionSource h = (TaskCompletionSource)this.second;
                    g.addOnCompleteListener(executor, new ForwardingListener(h, 2));
                } catch (Exception e) {
                    TaskCompletionSource h = (TaskCompletionSource)this.second;
                    h.setException(e);
                }
                break;
            }
            case 14: {
                Runnable task = (Runnable) this.first;
                Runnable onFailure = (Runnable) this.second;
                DefaultSurfaceProcessor.l((DefaultSurfaceProcessor) this.target, task, onFailure);
                break;
            }
            case 15: {
                ImageProcessor.Request request = (ImageProcessor.Request) this.first;
                ProcessorCallback callback = (ProcessorCallback) this.second;
                InternalImageProcessor.b((InternalImageProcessor) this.target, request, callback);
                break;
            }
            case 16: {
                SurfaceEdge edge = (SurfaceEdge) this.first;
                Map.Entry e = (Map.Entry) this.second;
                SurfaceProcessorNode.a((SurfaceProcessorNode) this.target, edge, e);
                break;
            }
            case 17: {
                ((ViewGroup) this.target).endViewTransition((View) this.first);
                androidx.fragment.app.e_2 animationInfo = (androidx.fragment.app.e_2) this.second;
                animationInfo.c.a.c(animationInfo);
                break;
            }
            case 18: {
                Fragment removingC = ((E0_2) this.target).c;
                Fragment finalC = ((E0_2) this.first).c;
                boolean isPop = ((androidx.fragment.app.m_2) this.second).o;
                x0_2 impl = s0_2.a;
                if (isPop) {
                    s0_2.enterTransitionCallback(finalC);
                } else {
                    s0_2.enterTransitionCallback(removingC);
                }
                break;
            }
            case 19: {
                ((z0_2)this.target).getClass();
                z0_2.g((View) this.first, (Rect) this.second);
                break;
            }
            case 20: {
                Object target = (Object) this.target;
                Context appContext = (Context) this.first;
                Intent intent = (Intent) this.second;
                AFb1rSDK.e((AFb1rSDK) target, appContext, intent);
                break;
            }
            case 21: {
                AFd1fSDK.b((AFd1fSDK)this.target, (Throwable)this.first, (String)this.second);
                break;
            }
            case 22: {
                AFi1eSDK obj1 = (AFi1eSDK)this.first;
                AFj1sSDK.b((AFj1sSDK)this.target, obj1, (Runnable)this.second);
                break;
            }
            case 23: {
                // The completion is resolved with null even when handleIntent throws; that
                // exception still propagates out of run.
                try {
                    com.google.firebase.messaging.f_2 o = (com.google.firebase.messaging.f_2) this.target;
                    Intent intent = (Intent) this.first;
                    o.handleIntent(intent);
                } finally {
                    TaskCompletionSource completion = (TaskCompletionSource) this.second;
                    completion.setResult(null);
                }
                break;
            }
            case 24: {
                MethodCallHandler obj = (MethodCallHandler) this.target;
                SNSSDKState lastState = (SNSSDKState) this.first;
                SNSSDKState state = (SNSSDKState) this.second;
                MethodCallStateHandler.onStateChanged(obj, lastState, state);
                break;
            }
            case 25: {
                CameraX cameraX = (CameraX) this.first;
                androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) this.second;
                CameraX.bind((CameraBinding) this.target, cameraX, lifecycleOwner);
                break;
            }
            case 26: {
                FirebaseCorePlugin target = (FirebaseCorePlugin)this.target;
                AppInstance index = (AppInstance)this.first;
                TaskCompletionSource response = (TaskCompletionSource)this.second;
                HashMap apps = FirebaseCorePlugin.cachedApps;
                target.getClass();
                try {
                    // Any exception, including the null checks below, fails the response instead
                    // of returning a partial result.
                    index.ensureActive();
                    String name = index.name;
                    index.ensureActive();
                    OptionsMessage appId = FirebaseCorePlugin.toOptionsMessage(index.options);
                    Boolean userId = index.isCollectionEnabled();
                    Map fvm = (Map)Tasks.await(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(index));
                    InitializeAppResult result = (new InitializeAppResult());
                    // The name and plugin constants are required; the options and collection flag
                    // are stored as given, even if null.
                    if (name == null) {
                        throw new IllegalStateException("Nonnull field \"name\" is null.");
                    } else {
                        result.name = name;
                        result.options = appId;
                        result.isAutomaticDataCollectionEnabled = userId;
                        if (fvm == null) {
                            throw new IllegalStateException("Nonnull field \"pluginConstants\" is null.");
                        } else {
                            result.pluginConstants = fvm;
                            response.setResult(result);
                        }
                    }
                } catch (Exception e) {
                    response.setException(e);
                }
                break;
            }
            case 27: {
                TaskCompletionSource value = (TaskCompletionSource)this.first;
                AppInstance index = (AppInstance)this.second;
                CrashlyticsPlugin credential = (CrashlyticsPlugin) this.target;
                credential.getClass();
                try {
                    ConstantsMap constants = new ConstantsMap();
                    index.ensureActive();
                    // Only the app named "[DEFAULT]" gets the collection flag, which is read from
                    // the default instance. Any other app gets an empty constants map.
                    if ((index.name).equals("[DEFAULT]")) {
                        AppInstance key = AppInstance.getDefault();
                        Boolean ntlmCredentials = CrashlyticsPlugin.readCollectionEnabled(credential, key);
                        constants.put("isCrashlyticsCollectionEnabled", ntlmCredentials);
                    }
                    value.setResult(constants);
                } catch (Exception e) {
                    value.setException(e);
                }
                break;
            }
            case 28: {
                AppInstance app = (AppInstance)this.first;
                TaskCompletionSource completion = (TaskCompletionSource)this.second;
                RemoteConfigPlugin plugin = (RemoteConfigPlugin)this.target;
                plugin.getClass();
                try {
                    ConfigComponent component = (ConfigComponent)app.getComponent(ConfigComponent.class);
                    RemoteConfig persistentCookieStore = component.getDefault();
                    HashMap pluginConstants = RemoteConfigPlugin.configProperties(persistentCookieStore);
                    // Copies the config properties so adding "parameters" leaves the map returned
                    // by configProperties unchanged.
                    HashMap result = new HashMap(pluginConstants);
                    HashMap parameters = RemoteConfigPlugin.parametersToMap(persistentCookieStore.getAll());
                    result.put("parameters", parameters);
                    completion.setResult(result);
                } catch (Exception e) {
                    completion.setException(e);
                }
                break;
            }
            default: {
                HttpCall call = (HttpCall) ((AsyncCall) this.target).call;
                // The cancel state is read once before dispatch. A cancelled call always gets an
                // IOException through onFailure, even if a response is present.
                boolean canceled = call.cancelState.isCanceled();
                HttpCallback callback = (HttpCallback) this.first;
                if (canceled) {
                    IOException canceledException = new IOException("Canceled");
                    callback.onFailure(call, canceledException);
                } else {
                    callback.onResponse(call, (ConversationState) this.second);
                }
                break;
            }
        }
    }
}
