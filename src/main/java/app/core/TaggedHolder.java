/*
 * A multi-purpose holder whose integer kind says what its single value field contains, so one
 * class can serve many callers as a listener, callback, settings source, engine source or visitor.
 * Constructors set the kind and build the value, such as a consent map, a cache, a metadata
 * bundle, a conversation list, a text helper or a context. Each interface method casts the value
 * to the type it expects and works on it. Consent state uses kind 3: parse and toString convert
 * between the map and a marker followed by one code character per consent type, and the setters
 * change the map in place.
 */
package app.core;

import analytics.AnalyticsComponent;
import analytics.AnalyticsEventListener;
import analytics.AnalyticsLog;
import analytics.ChatViewModel;
import analytics.ComponentBase;
import analytics.ConsentSource;
import analytics.ConsentType;
import analytics.ConversationState;
import analytics.EventRecorder;
import analytics.LevelMapping;
import analytics.TaggedTask;

import annotations.ArgumentArrayCollector;

import app.ui.form.LabeledPair;


import availability.ApiAvailability;

import cache.BitmapCache;
import cache.CacheKey;
import cache.CachedValue;
import cache.SNSVideoIdentViewModel;

import channel.SinkWrapper;

import cleanup.CleanupHook;

import crypto.CipherEngineLoader;
import crypto.EngineSource;

import defaults.Defaults;

import detection.OptionsBundle;

import encoder.EncoderSetup;

import enums.EnumOrdinals;

import errors.ValidationException;

import exec.BackgroundExecutor;

import kotlinx.coroutines.DisposableHandle;

import imaging.SizedCache;
import imaging.ViewModelHolder;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CancellableContinuation;

import literals.ClassLiteral;

import logging.LogRequest;

import naming.Name;
import naming.PackageReference;

import option.Maybe;
import com.google.android.gms.tasks.Continuation;

import proto.Conversation;
import proto.ConversationBuilder;
import proto.LoadConversationContinuation;

import records.RecordLookup;
import records.RecordRequest;
import records.RecordSnapshot;
import records.RecordStore;
import records.StoredRecord;

import result.RetryableFailure;

import settings.SessionSettings;

import source.ValueSource;

import state.ConversationsListState;
import state.StateRegistry;

import stream.EventEmitter;
import stream.EventStreamHandler;

import support.BitmapSizes;
import com.google.android.gms.tasks.Tasks;

import text.TextViewHelper;

import time.TimeSpan;


import video.EncoderSession;

import visitors.ArrayArgumentVisitor;
import visitors.SNSWarning;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.utils.futures.FutureCallback;

import com.google.android.gms.internal.measurement.F1_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.D7_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.L7;
import com.google.android.gms.internal.mlkit_vision_face_bundled.T4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.U4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.V4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.W4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.X4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.Y4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.o5_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.p5_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.q5_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.vbet.easy.flutter.app_mobile_flutter.MainActivity;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.crypto.NoSuchPaddingException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class TaggedHolder implements AnalyticsEventListener, OnCompleteListener, FutureCallback, ValueSource,
        SNSVideoIdentViewModel, Continuation, DisposableHandle, SessionSettings, EngineSource, SNSWarning,
        EventStreamHandler, CleanupHook {
    /**
     * Set once at construction. then and toString branch on it, and the kind-only constructor uses
     * it to pick the initial value.
     */
    public final int kind;
    /**
     * Its class depends on the constructor and kind used. Methods cast it without checking, so
     * each method works only on a holder built for it.
     */
    public Object value;

    // Constructors
    public TaggedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kind 3 starts with an empty consent map, 24 with an empty insertion-ordered set and 25 with
     * a pair of empty labels. Any other kind takes the registered ConversationsListState.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                this.value = new EnumMap(ConsentType.class);
                break;
            case 24:
                this.value = new LinkedHashSet();
                break;
            case 25:
                this.value = new LabeledPair("", "");
                break;
            default:
                this.value = (ConversationsListState) StateRegistry.entries.get(ConversationsListState.class);
                break;
        }
    }

    /**
     * Kind 22 stores the continuation's conversations. When flag bit 1 is set, it rebuilds every
     * entry at or after markFromIndex as marked. For example, with markFromIndex 2 and four
     * conversations, entries 0 and 1 are kept as they are and entries 2 and 3 are rebuilt.
     */
    public TaggedHolder(LoadConversationContinuation continuation) {
        this.kind = 22;
        List conversations = continuation.conversations;
        if ((continuation.flags & 1) == 1) {
            int numberOfConversations = continuation.markFromIndex;
            Iterable iterable = conversations;
            // The new list is presized to the source's size, or to 10 when the source is not a
            // collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            int i = 0;
            for (Object value : iterable) {
                int index = i + 1;
                // The counter only goes negative after integer overflow, which the helper reports
                // at once.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Conversation conversation = (Conversation) value;
                // every entry from the marked index on gets flag bit 2 set
                if (i >= numberOfConversations) {
                    ConversationBuilder newBuilder = Conversation.toBuilder(conversation);
                    newBuilder.presenceBits |= 2;
                    newBuilder.marked = true;
                    conversation = newBuilder.build();
                    // A rebuilt entry that fails validation aborts the whole constructor, so no
                    // partial list is ever stored.
                    if (!conversation.isValid()) throw new ValidationException();
                }
                arrayList.add(conversation);
                i = index;
            }
            conversations = arrayList;
        }
        this.value = conversations;
    }

    /**
     * The entries are copied into a new map, so later changes to the argument do not reach this
     * holder.
     */
    public TaggedHolder(EnumMap enumMapOfConsents) {
        this.kind = 3;
        this.value = new EnumMap(ConsentType.class);
        ((EnumMap) this.value).putAll(enumMapOfConsents);
    }

    public TaggedHolder(TextView textView) {
        this.kind = 21;
        // A null view is rejected here, before a helper is built around it.
        androidx.core.util.Preconditions.checkNotNull(textView, "textView cannot be null");
        this.value = new TextViewHelper(textView);
    }

    /**
     * Kind 8 builds a size-limited cache, kind 14 stores the app's manifest metadata, and any
     * other kind stores the context itself after rejecting null.
     */
    public TaggedHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                // a seventh of the app's memory class (large heap if requested), in bytes
                int maxSize = (int) (((context.getApplicationInfo().flags & 0x100000) != 0
                        ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass()) * 1048576L / 7L);
                // For example, a memory class of 256 gives 256 * 1048576 / 7 = 38347922 bytes. The
                // product is computed as a long, so it cannot overflow before the division.
                this.value = new SizedCache(maxSize);
                break;
            case 14:
                try {
                    // Extract metadata from application info
                    Bundle metadata = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                    // An app without a metadata block gets the empty bundle, so the settings
                    // getters find no keys instead of failing on null.
                    this.value = metadata != null ? metadata : Bundle.EMPTY;
                } catch (PackageManager.NameNotFoundException e) {
                    // rethrow throws the checked exception as it is, without wrapping, and never
                    // returns.
                    throw rethrow(e);
                }
                break;
            default:
                com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
                this.value = context;
                break;
        }
    }

    // Consent string: version marker '1' followed by one source code per consent type
    public static TaggedHolder parse(String s) {
        EnumMap map = new EnumMap<>(ConsentType.class);
        // The string must be longer than the number of consent types and begin with '1'. Otherwise
        // an empty kind-3 holder is returned. With three types, a string of length 4 is read,
        // while one of length 3 is not.
        if (s.length() > ConsentType.values().length && s.charAt(0) == '1') {
            ConsentType[] types = ConsentType.values();
            int position = 1;
            for (ConsentType type : types) {
                int next = position + 1;
                // Each character after the marker belongs to one consent type in enum order.
                // Characters past the last type are ignored.
                char code = s.charAt(position);
                ConsentSource[] sources = ConsentSource.values();
                int length = sources.length;
                int index = 0;
                ConsentSource source;
                while (true) {
                    if (index >= length) {
                        // A code that matches no source is stored as UNSET rather than causing an
                        // error.
                        source = ConsentSource.UNSET;
                        break;
                    }
                    source = sources[index];
                    if (source.code == code) {
                        break;
                    }
                    index++;
                }
                map.put(type, source);
                position = next;
            }
            return new TaggedHolder(map);
        }
        return new TaggedHolder(3);
    }

    /**
     * The lookup's prepare step and the search run together under the store's lock, so both see
     * the same store state. A found record is wrapped in a snapshot after the lock is released,
     * and a missing key yields null.
     */
    public RecordSnapshot queryEntry() {
        RecordLookup query = (RecordLookup) this.value;
        RecordStore store = (RecordStore) query.store;
        StoredRecord record;
        synchronized (store) {
            query.prepare(true);
            record = store.findRecord(((RecordRequest) query.request).key);
        }
        return record != null ? new RecordSnapshot(record) : null;
    }

    @Override
    public CachedValue find(CacheKey key) {
        // Every lookup reports a miss.
        return null;
    }

    @Override
    public Boolean getSessionsEnabled() {
        // The value must be the metadata bundle from kind 14. Returning null rather than false
        // when the key is absent lets callers tell an unset option from a disabled one.
        Bundle metadata = (Bundle) this.value;
        if (metadata.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(metadata.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    @Override
    public void trimMemory(int level) {
        return;
    }

    @Override
    public Object updateSettings(kotlin.coroutines.Continuation continuation) {
        // There is nothing to refresh, so it completes at once with Unit instead of suspending.
        return Unit.INSTANCE;
    }

    public AnalyticsLog getLogger() {
        // The value must be a Context. The logger is checked for initialization before it is
        // handed out.
        AnalyticsLog logger = ChatViewModel.obtain((Context) this.value, null, null).log;
        ChatViewModel.checkInitialized(logger);
        return logger;
    }

    @Override
    public void dispose() {
        // The value must be a Job. Cancellation is sent only while the job is active, so a second
        // dispose does nothing.
        Job handle = (Job) this.value;
        if (handle.isActive()) {
            handle.cancel(null);
        }
    }

    @Override
    public TimeSpan getSessionRestartTimeout() {
        Bundle metadata = (Bundle) this.value;
        TimeSpan timeout = null;
        if (metadata.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The stored integer is read as seconds, so 1800 becomes a 30-minute timeout. A
            // missing key gives null.
            timeout = new TimeSpan(kotlin.time.DurationKt.toDuration(
                    metadata.getInt("firebase_sessions_sessions_restart_timeout"), kotlin.time.DurationUnit.SECONDS));
        }
        return timeout;
    }

    @Override
    public Double getSamplingRate() {
        Bundle metadata = (Bundle) this.value;
        if (metadata.containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(metadata.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    /**
     * The value must be the bitmap cache. Each entry is sized by the bitmap's byte count, so the
     * cache's limit is measured in bytes.
     */
    @Override
    public void store(CacheKey key, Bitmap bitmap, Map map) {
        ((BitmapCache) this.value).put(key, bitmap, map, BitmapSizes.byteCount(bitmap));
    }

    @Override
    public Object get() {
        return Defaults.instance;
    }

    public Conversation getItem(int i) {
        // The value must be the conversation list from the continuation constructor. The index is
        // not range-checked here.
        return (Conversation) ((List) this.value).get(i);
    }

    @Override
    public Object then(Task task) throws Exception {
        // Kind 13 treats the value as a collection of tasks and returns a task that completes when
        // all of them have completed, built from a copy of that collection. Any other kind calls
        // the value as a Callable and returns its result, ignoring the incoming task.
        switch (this.kind) {
            case 13:
                ArrayList arrayList = new ArrayList();
                arrayList.addAll((Collection) this.value);
                return Tasks.whenAll(arrayList);
            default:
                return ((Callable) this.value).call();
        }
    }

    @Override
    public void onEvent(String appId, String name, Bundle params) {
        // Without an app id the event is dropped, and an error is logged only when the recorder's
        // view model exists. Otherwise the event is posted to the recorder's scheduler as a kind-5
        // task carrying this holder.
        if (TextUtils.isEmpty(appId)) {
            ChatViewModel chatViewModel = ((EventRecorder) this.value).component;
            if (chatViewModel != null) {
                AnalyticsLog log = chatViewModel.log;
                ChatViewModel.checkInitialized(log);
                log.error.logArg(name, "AppId not known when logging event");
                return;
            }
            return;
        }
        ((EventRecorder) this.value).getScheduler().post(new TaggedTask(this, appId, name, params, 5));
    }

    @Override
    public void onListen(Object obj, EventEmitter emitter) {
        // The value must be the activity. Listening installs a new sink around the emitter, and
        // onCancel removes it.
        MainActivity mainActivity = (MainActivity) this.value;
        mainActivity.eventSinkHolder = new SinkWrapper(emitter, 3, false);
    }

    public void logEvent(int levelCode, String page, List body, boolean flagged, boolean plain) {
        // The raw level code is turned into an ordinal and then mapped through a table, so the
        // switch cases test mapped values, not the code itself.
        int level = LevelMapping.ordinals[EnumOrdinals.ordinal(levelCode)];
        ComponentBase comp = (AnalyticsComponent) this.value;
        ConversationState channel;
        switch (level) {
            case 1:
                channel = comp.getLog().debug;
                break;
            case 2:
                // For errors and warnings, flagged takes priority over plain. With neither set,
                // the unflagged channel is used.
                if (flagged) channel = comp.getLog().errorFlagged;
                else if (plain) channel = comp.getLog().error;
                else channel = comp.getLog().errorUnflagged;
                break;
            case 3:
                if (flagged) channel = comp.getLog().warningFlagged;
                else if (plain) channel = comp.getLog().warning;
                else channel = comp.getLog().warningUnflagged;
                break;
            case 4:
                channel = comp.getLog().verbose;
                break;
            default:
                channel = comp.getLog().info;
                break;
        }
        // The body's size picks the call. One to three items become arguments around the page
        // text, while an empty or longer body logs the page alone. For example, a two-item body
        // calls logTwoArgs(item0, page, item1).
        int size = body.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.logMessage(page);
                    return;
                }
                channel.logThreeArgs(body.get(0), page, body.get(1), body.get(2));
                return;
            }
            channel.logTwoArgs(body.get(0), page, body.get(1));
            return;
        }
        channel.logArg(body.get(0), page);
    }

    @Override
    public Object createEngine(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // These providers are tried in this order, and any that are not installed are left out.
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Provider provider = Security.getProvider(providerNames[i]);
            if (provider != null) {
                list.add(provider);
            }
        }
        Iterator iterator = list.iterator();
        Exception firstFailure = null;
        // try each preferred provider in turn, then fall back to the default lookup
        while (true) {
            boolean hasNext = iterator.hasNext();
            CipherEngineLoader loader = (CipherEngineLoader) this.value;
            if (!hasNext) {
                // Once every installed provider has failed, the loader is called with no provider,
                // and any exception from that call propagates to the caller.
                return loader.getInstance(algorithm, null);
            }
            Provider provider = (Provider) iterator.next();
            try {
                return loader.getInstance(algorithm, provider);
            } catch (Exception e) {
                if (firstFailure == null) {
                    firstFailure = e;
                }
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // The task's outcome is passed to the coroutine. An exception resumes it with a retryable
        // failure, cancellation cancels it, and success resumes it with the result. The exception
        // is checked first, so a cancelled task that also carries an exception resumes with the
        // failure.
        Exception e = task.getException();
        CancellableContinuation continuation = (CancellableContinuation) this.value;
        if (e == null) {
            if (task.isCanceled()) {
                continuation.cancel(null);
                return;
            }
            continuation.resumeWith(task.getResult());
            return;
        }
        continuation.resumeWith(new RetryableFailure(e));
    }

    @Override
    public void onFailure(Throwable th) {
        // The value must be the encoder session. After the warning is logged, the session is told
        // that configuration failed.
        Logger.w("VideoEncoderSession", "VideoEncoder configuration failed.", th);
        ((EncoderSession) this.value).handleConfigureFailure();
    }

    @Override
    public void onSuccess(Object result) {
        EncoderSetup videoEncoderConfig = (EncoderSetup) result;
    }

    /**
     * The visitor callbacks ignore plain values, enum entries, nested annotations and class
     * literals. Only an array argument named "b" gets a collector.
     */
    @Override
    public void visitEnd() {
        return;
    }

    @Override
    public void visitValue(Name name, Object value) {
        return;
    }

    @Override
    public void visitEnumEntry(Name packageName, PackageReference packageReference, Name declarationName) {
        return;
    }

    @Override
    public ArrayArgumentVisitor visitArray(Name name) {
        // The collector is given this holder. Any other array name returns null, so its elements
        // are not visited.
        if ("b".equals(name.asString())) return new ArgumentArrayCollector(this, 2);
        return null;
    }

    @Override
    public SNSWarning visitAnnotation(PackageReference packageReference, Name name) {
        return null;
    }

    @Override
    public String toString() {
        // Only consent holders serialize to the format that parse reads. Other kinds fall back to
        // Object's string. A type missing from the map is written with UNSET's code, so the output
        // has exactly one character per type after the marker.
        if (this.kind != 3) return super.toString();
        StringBuilder sb = new StringBuilder("1");
        for (ConsentType consentType : ConsentType.values()) {
            ConsentSource status = (ConsentSource) ((EnumMap) this.value).get(consentType);
            if (status == null) status = ConsentSource.UNSET;
            sb.append(status.code);
        }
        return sb.toString();
    }

    @Override
    public void visitClassLiteral(Name name, ClassLiteral classLiteral) {
        return;
    }

    /**
     * Removes the sink that onListen installed.
     */
    @Override
    public void onCancel(Object obj) {
        ((MainActivity) this.value).eventSinkHolder = null;
    }

    /**
     * Maps a numeric code to a source. Both -20 and 0 give API, and any code not listed gives
     * UNSET. For example, -10 stores MANIFEST and 10 stores UNSET. Any earlier entry for the type
     * is replaced.
     */
    public void setStatusFromCode(ConsentType consentType, int statusCode) {
        ConsentSource status;
        switch (statusCode) {
            case -30:
                status = ConsentSource.TCF;
                break;
            case -20:
                status = ConsentSource.API;
                break;
            case -10:
                status = ConsentSource.MANIFEST;
                break;
            case 0:
                status = ConsentSource.API;
                break;
            case 30:
                status = ConsentSource.INITIALIZATION;
                break;
            default:
                status = ConsentSource.UNSET;
                break;
        }
        ((EnumMap) this.value).put(consentType, status);
    }

    /**
     * Replaces any status already stored for the type. The value must be the consent map.
     */
    public void setStatus(ConsentType consentType, ConsentSource status) {
        ((EnumMap) this.value).put(consentType, status);
    }

    public void runDetector(L7 options, q5_2 runner, p5_2 callback) {
        ViewModelHolder viewModelHolder = new ViewModelHolder();
        // A field equal to 2 turns its mode on, and any other value picks the off or fast setting.
        // The minimum face size and tracking flag are copied unchanged.
        viewModelHolder.classificationMode = options.c == 2 ? U4_2.ALL_CLASSIFICATIONS : U4_2.NO_CLASSIFICATIONS;
        viewModelHolder.landmarkMode = options.b == 2 ? W4_2.ALL_LANDMARKS : W4_2.NO_LANDMARKS;
        viewModelHolder.contourMode = options.d == 2 ? V4_2.ALL_CONTOURS : V4_2.NO_CONTOURS;
        viewModelHolder.performanceMode = options.a == 2 ? X4_2.ACCURATE : X4_2.FAST;
        viewModelHolder.minFaceSize = options.f;
        viewModelHolder.trackingEnabled = options.e;
        Y4_2 faceDetectorOptions = new Y4_2(viewModelHolder);
        // Only the optional-module create runner sets this flag to 1, and it is later passed to
        // the log request.
        int runBlazeFaceLabelFaceDetector = runner == q5_2.OPTIONAL_MODULE_FACE_DETECTION_CREATE ? 1 : 0;
        o5_2 moduleType = o5_2.TYPE_THICK;
        // The value must be the event logger, whose map records the last log time for each runner.
        D7_2 eventLogger = (D7_2) this.value;
        HashMap lastLogTimes = eventLogger.i;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // log at most once every 30 seconds per runner
        if (lastLogTimes.get(runner) == null || elapsedRealtime - ((Long) lastLogTimes.get(runner)).longValue() > TimeUnit.SECONDS.toMillis(30L)) {
            // The timestamp is recorded before the task is queued, so a second call within 30
            // seconds is skipped even if the first log has not run yet.
            lastLogTimes.put(runner, Long.valueOf(elapsedRealtime));
            F1_2 eventBuilder = new F1_2();
            eventBuilder.c = moduleType;
            OptionsBundle optionsBundle = new OptionsBundle(20, false);
            optionsBundle.options = faceDetectorOptions;
            optionsBundle.callback = callback;
            eventBuilder.d = new T4_2(optionsBundle);
            LogRequest request = new LogRequest(eventBuilder, runBlazeFaceLabelFaceDetector);
            Maybe identifier = eventLogger.e;
            // The stored identifier is used when present, and otherwise a description from
            // ApiAvailability.
            String str = identifier.isPresent() ? (String) identifier.get() : ApiAvailability.instance.describe(eventLogger.g);
            // The log request is sent as a kind-7 task on the background executor, off the
            // caller's thread.
            BackgroundExecutor.INSTANCE.execute(new TaggedTask(eventLogger, request, runner, str, 7));
        }
    }

    /**
     * The value must be a Context. A verbose start-up message is written through the initialized
     * logger.
     */
    public void logServiceStart() {
        AnalyticsLog log = ChatViewModel.obtain((Context) this.value, null, null).log;
        ChatViewModel.checkInitialized(log);
        log.verbose.logMessage("Local AppMeasurementService is starting up");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
