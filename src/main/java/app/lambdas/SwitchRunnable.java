/*
 * Packs many unrelated deferred tasks into one Runnable class. The constructor stores a kind plus
 * up to three objects, and run casts them by kind and performs that task. Examples include
 * validating an auth result, logging a personalization assignment, driving an encoder after a
 * flush or stop, wiring a camera surface request, and answering a Firebase plugin call through a
 * TaskCompletionSource. Kinds 0 to 28 each have a branch, and any other value runs the HTTP
 * callback branch. Which object sits in target, first and second differs per kind, so creator and
 * branch must agree on types and order.
 */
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

public final class SwitchRunnable implements Runnable {

    /**
     * Branch selector for run: 0 to 28 are explicit, and everything else delivers an async HTTP
     * result.
     */
    public final int kind;
    public final Object target;
    /**
     * first and second are the per-kind arguments and their order matters, for example kind 27
     * expects the completion source in first while kinds 26 and 28 expect it in second.
     */
    public final Object first;
    public final Object second;

    /**
     * Builds the kind-7 task: first is the error message and second the cause, later wrapped in an
     * EncodeException for the callback.
     */
    public SwitchRunnable(EncoderCallback target, int ignored, String first, Throwable second) {
        this.kind = 7;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    /**
     * General form; kind comes last, so callers pass target, first, second, then the branch
     * number.
     */
    public SwitchRunnable(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MultiWrapper owner = (MultiWrapper) this.target;
                AuthRequest request = (AuthRequest) this.first;
                Bundle extras = (Bundle) this.second;
                // complete gets the extras with no error only when validateResult returns
                // normally; an SdkException completes with null extras and that exception instead.
                try {
                    owner.validateResult(request, extras);
                    owner.complete(request, extras, null);
                } catch (SdkException e) {
                    owner.complete(request, null, e);
                }
                break;
            }
            case 1: {
                AuthResultHandler owner = (AuthResultHandler) this.target;
                AuthRequest request = (AuthRequest) this.first;
                Bundle extras = (Bundle) this.second;
                // A ServiceException carries a RequestError whose type, message and code are
                // passed on, with the code as text; any other SdkException supplies only its
                // message, with null type and code.
                try {
                    owner.parseResult(request, extras);
                    owner.onSuccess(request, extras);
                } catch (ServiceException e) {
                    RequestError error = e.requestError;
                    owner.onFailure(request, error.errorType, error.errorMessage(), String.valueOf(error.errorCode));
                } catch (SdkException e) {
                    owner.onFailure(request, null, e.getMessage(), null);
                }
                break;
            }
            case 2: {
                Personalization personalization = (Personalization) this.target;
                String key = (String) this.first;
                ConfigContainer container = (ConfigContainer) this.second;
                W1_2 tracker = personalization.state;
                // Nothing is logged when there is no analytics connector, when the metadata or
                // configs object is empty, when the key has no metadata, or when its choiceId is
                // empty.
                AnalyticsConnector connector = (AnalyticsConnector) ((LazyProvider) tracker.b).get();
                if (connector != null) {
                    JSONObject personalizationMetadata = container.personalizationMetadata;
                    if (personalizationMetadata.length() >= 1) {
                        JSONObject configs = container.configs;
                        if (configs.length() >= 1) {
                            JSONObject metadata = personalizationMetadata.optJSONObject(key);
                            if (metadata != null) {
                                String choiceId = metadata.optString("choiceId");
                                if (!choiceId.isEmpty()) {
                                    // The map in tracker.c remembers the last choiceId logged per
                                    // key. Checking and storing under its lock means a repeat
                                    // returns without logging: key k already mapped to c1 with c1
                                    // arriving again logs nothing, while c2 replaces c1 and logs.
                                    synchronized((Map) tracker.c) {
                                        if (choiceId.equals(((Map) tracker.c).get(key))) {
                                            return;
                                        }
                                        ((Map) tracker.c).put(key, choiceId);
                                    }
                                    Bundle params = new Bundle();
                                    params.putString("arm_key", key);
                                    params.putString("arm_value", configs.optString(key));
                                    params.putString("personalization_id", metadata.optString("personalizationId"));
                                    // armIndex falls back to -1 when absent.
                                    params.putInt("arm_index", metadata.optInt("armIndex", -1));
                                    params.putString("group", metadata.optString("group"));
                                    AnalyticsConnectorImpl analytics = (AnalyticsConnectorImpl) connector;
                                    // Two events go out under origin fp: first the assignment
                                    // details, then one that carries only the choiceId.
                                    analytics.logEvent("fp", "personalization_assignment", params);
                                    Bundle idBundle = new Bundle();
                                    idBundle.putString("_fpid", choiceId);
                                    analytics.logEvent("fp", "_fpc", idBundle);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                // checkState fails unless this runs on the main thread; the flag is set before the
                // capture callback is removed.
                Checks.checkState("Surface update cancellation should only occur on main thread.", Threads.isMainThread());
                ((AtomicBoolean) this.target).set(true);
                ((SessionConfig.Builder) this.first).removeCameraCaptureCallback((CameraCaptureCallback) this.second);
                break;
            }
            case 4: {
                AudioSource audioSource = (AudioSource) this.target;
                // Registration happens only in the state with ordinal 0; ordinals 1 and 2 raise an
                // AssertionError, and any other ordinal leaves both fields untouched.
                int state = ArrayUtils.ordinal(audioSource.state);
                if (state != 0) {
                    if (state == 1 || state == 2) {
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
                MultiWrapper owner = (MultiWrapper) this.target;
                androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback = (androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback) this.first;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.second;
                try
                {
                    FontConfig config = FontConfigs.create((Context) owner.getValue());
                    if (config != null) {
                        final FontMetadataLoader loader = (FontMetadataLoader) config.loader;
                        // The executor is handed to the loader under the loader's own lock before
                        // load is called.
                        synchronized(loader.lock)
                        {
                            loader.executor = executor;
                        }
                        ((MetadataRepoLoader) config.loader).load(new LoaderCallback(callback, executor));
                    }
                    else {
                        RuntimeException e = new RuntimeException("EmojiCompat font provider not available on this device.");
                        throw e;
                    }
                } catch (Throwable t) {
                    // Any failure, including a missing font provider, is reported to the callback,
                    // and the executor is then shut down.
                    callback.onFailed(t);
                    executor.shutdown();
                }
                break;
            }
            case 7: {
                EncodeException e = new EncodeException((String) this.first, (Throwable) this.second);
                ((EncoderCallback) this.target).onError(e);
                break;
            }
            case 8: {
                EncoderImpl encoder = (EncoderImpl) this.target;
                // In state 8 the codec is left alone, but the termination runnable and the state
                // handling below still run.
                if (encoder.state != 8) {
                    if (!((List) this.first).isEmpty()) {
                        Logger.d(encoder.tag, "encoded data and input buffers are returned");
                    }
                    // A surface-fed encoder with no stop pending is flushed and marked
                    // codecFlushed, so the reset below is skipped; in every other case the codec
                    // is stopped.
                    if (encoder.input instanceof SurfaceInput && !encoder.stopPending) {
                        MediaCodec mediaCodec = encoder.mediaCodec;
                        mediaCodec.flush();
                        encoder.codecFlushed = true;
                    } else {
                        encoder.mediaCodec.stop();
                    }
                }
                // The termination runnable runs after the codec is flushed or stopped and before
                // any release, reset or restart.
                Runnable terminationFuture = (Runnable) this.second;
                if (terminationFuture != null) {
                    terminationFuture.run();
                }
                // Read once: setState below changes the encoder's state.
                int state = encoder.state;
                // State 7 releases the encoder. States 5 and 6 reset the codec unless it was
                // flushed, set state 1 and restart, with 6 also pausing right after the start. Any
                // other state is reset if needed and set to 1 without restarting.
                switch (state) {
                    case 7: {
                        encoder.releaseInternal();
                        break;
                    }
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
                StateObservable observable = (StateObservable) this.target;
                Observable.Observer observer = (Observable.Observer) this.first;
                // getClass serves as a null check on observer and executor, throwing before
                // anything is registered.
                observer.getClass();
                Executor executor = (Executor) this.second;
                executor.getClass();
                observable.observers.put(observer, executor);
                StateValue state = observable.currentState;
                // The new observer immediately gets the current state through its own executor
                // instead of waiting for the next change.
                executor.execute(new DispatchRunnable(16, observer, state));
                break;
            }
            case 10: {
                Executor executor = (Executor) this.first;
                EncoderCallback callback = (EncoderCallback) this.second;
                EncoderImpl encoder = ((BufferInput) this.target).encoder;
                // In state 8 nothing is posted; a rejected post is logged rather than thrown, so
                // run returns normally.
                if (encoder.state != 8) {
                    try {
                        callback.getClass();
                        executor.execute(new CallbackRunnable(callback, 1));
                    } catch (RejectedExecutionException rejectedExecutionException) {
                        Logger.e(encoder.tag, "Unable to post to the supplied executor.", rejectedExecutionException);
                    }
                }
                break;
            }
            case 11: {
                SurfaceRequestCallback callback = ((SurfaceViewPreview) this.target).callback;
                // Any earlier request is cancelled first; if an invalidation was pending, the new
                // request is invalidated and the flag cleared instead of storing the request.
                callback.cancelPreviousRequest();
                if (callback.pendingInvalidate) {
                    callback.pendingInvalidate = false;
                    ((SurfaceRequest)this.first).invalidate();
                } else {
                    callback.surfaceRequest = (SurfaceRequest)this.first;
                    callback.listener = (SurfaceListener) this.second;
                    Size size = callback.surfaceRequest.getResolution();
                    callback.targetSize = size;
                    callback.surfaceSet = false;
                    // When the request cannot be completed yet, the holder's fixed size is set to
                    // the requested resolution, for example 1280x720, and completion waits for the
                    // new surface.
                    if (!callback.tryToComplete()) {
                        Logger.d("SurfaceViewImpl", "Wait for new Surface creation.");
                        SurfaceView surfaceView = callback.preview.surfaceView;
                        surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    }
                }
                break;
            }
            case 12: {
                KeyResponder responder = (KeyResponder) this.target;
                responder.getClass();
                KeyMapping mapping = (KeyMapping) this.first;
                KeyEvent keyEvent = (KeyEvent) this.second;
                // Only the mapped physical and logical keys and the event's own timestamp are
                // forwarded from the KeyEvent.
                responder.sendKeyEvent(false, mapping.physicalKey, mapping.logicalKey, keyEvent.getEventTime());
                break;
            }
            case 13: {
                try {
                    // If call throws, or returns null so that adding the listener fails, the
                    // exception goes to the completion source instead of escaping run; otherwise a
                    // ForwardingListener on that source is attached on the given executor.
                    Task task = (Task) ((Callable) this.target).call();
                    Executor executor = (Executor)this.first;
                    TaskCompletionSource completion = (TaskCompletionSource)this.second;
                    task.addOnCompleteListener(executor, new ForwardingListener(completion, 2));
                } catch (Exception e) {
                    TaskCompletionSource completion = (TaskCompletionSource)this.second;
                    completion.setException(e);
                }
                break;
            }
            case 14: {
                Runnable task = (Runnable) this.first;
                Runnable onFailure = (Runnable) this.second;
                // Kinds 14 to 16 unpack their two arguments and hand them, with the target, to a
                // static method on the target's class.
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
                Map.Entry entry = (Map.Entry) this.second;
                SurfaceProcessorNode.a((SurfaceProcessorNode) this.target, edge, entry);
                break;
            }
            case 17: {
                ((ViewGroup) this.target).endViewTransition((View) this.first);
                androidx.fragment.app.e_2 animationInfo = (androidx.fragment.app.e_2) this.second;
                animationInfo.c.a.c(animationInfo);
                break;
            }
            case 18: {
                Fragment removing = ((E0_2) this.target).c;
                Fragment entering = ((E0_2) this.first).c;
                boolean isPop = ((androidx.fragment.app.m_2) this.second).o;
                // A pop passes the fragment taken from first; any other operation passes the one
                // taken from target.
                if (isPop) {
                    s0_2.enterTransitionCallback(entering);
                } else {
                    s0_2.enterTransitionCallback(removing);
                }
                break;
            }
            case 19: {
                ((z0_2)this.target).getClass();
                z0_2.g((View) this.first, (Rect) this.second);
                break;
            }
            case 20: {
                Context appContext = (Context) this.first;
                Intent intent = (Intent) this.second;
                AFb1rSDK.e((AFb1rSDK) this.target, appContext, intent);
                break;
            }
            case 21: {
                AFd1fSDK.b((AFd1fSDK)this.target, (Throwable)this.first, (String)this.second);
                break;
            }
            case 22: {
                AFi1eSDK event = (AFi1eSDK)this.first;
                AFj1sSDK.b((AFj1sSDK)this.target, event, (Runnable)this.second);
                break;
            }
            case 23: {
                try {
                    com.google.firebase.messaging.f_2 service = (com.google.firebase.messaging.f_2) this.target;
                    Intent intent = (Intent) this.first;
                    service.handleIntent(intent);
                } finally {
                    // The finally block resolves the completion with null even when handleIntent
                    // throws, and that exception still propagates out of run afterwards.
                    TaskCompletionSource completion = (TaskCompletionSource) this.second;
                    completion.setResult(null);
                }
                break;
            }
            case 24: {
                MethodCallHandler handler = (MethodCallHandler) this.target;
                SNSSDKState lastState = (SNSSDKState) this.first;
                SNSSDKState state = (SNSSDKState) this.second;
                MethodCallStateHandler.onStateChanged(handler, lastState, state);
                break;
            }
            case 25: {
                CameraX cameraX = (CameraX) this.first;
                androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) this.second;
                CameraX.bind((CameraBinding) this.target, cameraX, lifecycleOwner);
                break;
            }
            case 26: {
                FirebaseCorePlugin plugin = (FirebaseCorePlugin)this.target;
                AppInstance app = (AppInstance)this.first;
                TaskCompletionSource completion = (TaskCompletionSource)this.second;
                plugin.getClass();
                try {
                    // Any exception, including the null checks below, fails the completion instead
                    // of returning a partial result.
                    app.ensureActive();
                    String name = app.name;
                    app.ensureActive();
                    OptionsMessage options = FirebaseCorePlugin.toOptionsMessage(app.options);
                    Boolean collectionEnabled = app.isCollectionEnabled();
                    // Tasks.await blocks this thread until the plugin constants are ready, so this
                    // kind has to run off the main thread.
                    Map pluginConstants = (Map)Tasks.await(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(app));
                    InitializeAppResult result = (new InitializeAppResult());
                    if (name == null) {
                        throw new IllegalStateException("Nonnull field \"name\" is null.");
                    } else {
                        result.name = name;
                        result.options = options;
                        result.isAutomaticDataCollectionEnabled = collectionEnabled;
                        if (pluginConstants == null) {
                            throw new IllegalStateException("Nonnull field \"pluginConstants\" is null.");
                        } else {
                            result.pluginConstants = pluginConstants;
                            completion.setResult(result);
                        }
                    }
                } catch (Exception e) {
                    completion.setException(e);
                }
                break;
            }
            case 27: {
                TaskCompletionSource completion = (TaskCompletionSource)this.first;
                AppInstance app = (AppInstance)this.second;
                CrashlyticsPlugin plugin = (CrashlyticsPlugin) this.target;
                plugin.getClass();
                try {
                    ConstantsMap constants = new ConstantsMap();
                    app.ensureActive();
                    // Only the app named [DEFAULT] gets isCrashlyticsCollectionEnabled, read from
                    // the default app; any other app receives an empty map.
                    if ((app.name).equals("[DEFAULT]")) {
                        AppInstance defaultApp = AppInstance.getDefault();
                        Boolean collectionEnabled = CrashlyticsPlugin.readCollectionEnabled(plugin, defaultApp);
                        constants.put("isCrashlyticsCollectionEnabled", collectionEnabled);
                    }
                    completion.setResult(constants);
                } catch (Exception e) {
                    completion.setException(e);
                }
                break;
            }
            case 28: {
                AppInstance app = (AppInstance)this.first;
                TaskCompletionSource completion = (TaskCompletionSource)this.second;
                RemoteConfigPlugin plugin = (RemoteConfigPlugin)this.target;
                plugin.getClass();
                try {
                    // A failure while getting the component or reading its values fails the
                    // completion instead of throwing from run.
                    ConfigComponent component = (ConfigComponent)app.getComponent(ConfigComponent.class);
                    RemoteConfig remoteConfig = component.getDefault();
                    HashMap pluginConstants = RemoteConfigPlugin.configProperties(remoteConfig);
                    // The result copies the config properties and adds the parameter map under the
                    // key parameters, replacing any property of that name.
                    HashMap result = new HashMap(pluginConstants);
                    HashMap parameters = RemoteConfigPlugin.parametersToMap(remoteConfig.getAll());
                    result.put("parameters", parameters);
                    completion.setResult(result);
                } catch (Exception e) {
                    completion.setException(e);
                }
                break;
            }
            default: {
                // Reached for any kind outside 0 to 28. Cancellation is checked at delivery time:
                // a cancelled call fails with an IOException whose message is Canceled, instead of
                // receiving the state held in second.
                HttpCall call = (HttpCall) ((AsyncCall) this.target).call;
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
