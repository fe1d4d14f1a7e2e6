/*
 * Wraps one held value behind many callback and provider interfaces, with the integer tag
 * recording which secondary constructor built it and choosing branches where one interface serves
 * several uses. Each secondary constructor fixes a tag and builds or casts the value. Each method
 * then casts value to the one type it expects, so calling a method meant for another tag fails
 * with ClassCastException. Some methods replace value instead of calling into it: the ViewState
 * setters install copies, updateState swaps the flow's content by compare-and-set, and pushRope
 * grows a stack of balanced rope segments. The future callbacks branch on tag: 11 drives a video
 * recorder, 13 forwards to a lifecycle delegate, and any other tag treats the result as an encoder
 * input buffer.
 */
package app.core

import analytics.EventConnectorImpl
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.InputContentInfo
import android.widget.EditText
import androidx.camera.core.Logger
import app.lambdas.AuthRequest
import app.lambdas.AuthResultHandler
import errors.SdkException
import app.lambdas.SwitchRunnable
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.utils.futures.Futures
import bytes.ByteSequence
import bytes.RopeSequence
import callbacks.CallbackRouter
import camera.ConfigQuirk
import channel.MethodHandler
import channel.MethodInvocation
import channel.MethodResult
import channel.ResultListener
import checks.Conditions
import com.google.android.gms.internal.mlkit_vision_face_bundled.B7_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.D7_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.z7_2
import com.google.android.material.appbar.MaterialToolbar
import com.ixrevan.sns.internal.ml.core.NamedThreadFactory
import com.google.android.gms.common.internal.Preconditions
import crash.CrashEventLogger
import descriptors.ClassEntity
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader
import embedding.ActivityBindingImpl
import encoder.EncoderInputBuffer
import encoder.MediaEncoder
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.MutableStateFlow
import header.ArrayValueCollector
import header.HeaderKind
import header.HeaderReader
import host.ActivityProvider
import image.ImageTarget
import inject.ValueProvider
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Stack
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javareflect.ReflectedJavaClass
import javaresolve.JavaPackageFragment
import lifecycle.HostCallback
import lifecycle.LifecycleHolder
import lookup.LookupSource
import mapping.MappedType
import measurement.EventCallback
import measurement.EventRecorder
import measurement.MeasurementHost
import measurement.ResponseCallback
import measurement.UploadHandler
import messaging.ReplyResult
import metadata.ArgumentVisitor
import metadata.ArrayArgumentVisitor
import names.ClassReference
import names.SimpleName
import packages.PackageProvider
import reflection.ReflectionSupport
import state.ViewState
import store.DataState
import store.FinalState
import store.ReadErrorState
import store.StoreHandler
import store.StoreRequest
import store.StoreState
import store.UninitializedState
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback
import text.EditTextHelper
import transport.TransportContext
import util.Clock
import util.InstanceFactory
import values.ClassLiteral
import video.VideoRecorder

/**
 * tag never changes after construction; value is a var because the ViewState setters assign a new
 * object to it.
 */
class MultiWrapper(
    val tag: Int,
    var value: Any?
) : ResponseCallback, EventCallback,
    StoreHandler, FutureCallback<Any?>, HostCallback, MetadataRepoLoader, ValueProvider, ArgumentVisitor, InstanceFactory,
    ActivityProvider, MethodHandler, ImageTarget, CrashEventLogger {

    /**
     * Returns the held value uncast, whatever the tag.
     */
    override fun get(): Any? = value

    /**
     * The primary constructor stores host first, so a null host is rejected only after assignment,
     * by the exception from checkNotNull.
     */
    constructor(host: MeasurementHost?) : this(5, host) {
        Preconditions.checkNotNull(host)
    }

    /**
     * The nullable cast lets null through but throws ClassCastException for any non-null object
     * that is not an InputContentInfo.
     */
    constructor(contentInfo: Any?) : this(0, contentInfo as InputContentInfo?)

    /**
     * value is null when the quirks hold no ConfigQuirk.
     */
    constructor(quirks: Quirks) : this(2, quirks.get(ConfigQuirk::class.java)?.config)

    /**
     * Tag 16 keeps only the application context. Any other tag builds a TaggedDelegate of kind 15
     * over a D7_2 made from the same context, a TransportContext and a B7_2.
     */
    constructor(context: Context, tag: Int) : this(tag, when (tag) {
        16 -> context.applicationContext
        else -> {
            // flags is 1 or 2, which is 3, so both bits are set and the check below passes.
            val flags = (1 or 2).toByte()
            if (flags.toInt() == 3) {
                val options = z7_2()
                TaggedDelegate(15, D7_2(context, TransportContext(context), B7_2(context, options)))
            } else {
                // The message lists each property whose bit in flags is clear; for example, flags
                // of 1 would name only the second property.
                val builder = StringBuilder()
                if ((flags.toInt() and 1) == 0) {
                    builder.append(" enableFirelog")
                }
                if ((flags.toInt() and 2) == 0) {
                    builder.append(" firelogEventType")
                }
                throw IllegalStateException("Missing required properties:" + builder.toString())
            }
        }
    })

    constructor(initial: Boolean) : this(12, AtomicBoolean(initial))

    /**
     * Only tags 9, 24 and 28 get a fresh object; the flow starts at UninitializedState. Any other
     * tag leaves value null, so later methods that cast it will throw.
     */
    constructor(tag: Int) : this(tag, when (tag) {
        9 -> MutableStateFlow<Any?>(UninitializedState.INSTANCE)
        24 -> Stack<Any?>()
        28 -> ViewState()
        else -> null
    })

    /**
     * also runs the null check before EditTextHelper is constructed, so a null editText never
     * reaches the helper.
     */
    constructor(editText: EditText?) : this(20, EditTextHelper(editText.also {
        Conditions.requireNonNull(it, "editText cannot be null")
    }))

    // Pushes balanced segments onto the stack, merging smaller neighbours by length
    fun pushRope(segment: ByteSequence) {
        if (segment.isBalanced()) {
                val segmentLength = segment.size()
            // fibIndex is the index of the largest table entry not above segmentLength. For an
            // absent key, binarySearch returns -(insertion point) - 1, so -(idx + 1) - 1 is the
            // insertion point minus one; a length between the entries at 4 and 5 gives idx -6 and
            // fibIndex 4.
            val fibIndex = RopeSequence.minLengthByDepth.let {
                val idx = Arrays.binarySearch(it, segmentLength)
                if (idx < 0) -(idx + 1) - 1 else idx
            }
            // If the top segment is already at least the next threshold, the new segment is pushed
            // alone, so deeper entries stay at least as long as those above them.
            val maxLength = RopeSequence.minLengthByDepth[fibIndex + 1]

            @Suppress("UNCHECKED_CAST")
            val stack = value as Stack<ByteSequence>
            if (stack.isEmpty() || stack.peek().size() >= maxLength) {
                stack.push(segment)
            } else {
                // Entries lower in the stack hold earlier bytes, so each popped head goes on the
                // left of the running rope to keep byte order.
                val minLength = RopeSequence.minLengthByDepth[fibIndex]
                var newRope = stack.pop()
                while (!stack.isEmpty() && stack.peek().size() < minLength) {
                    val head = stack.pop()
                    newRope = RopeSequence(head, newRope)
                }

                // segment holds the latest bytes, so it is joined on the right of everything
                // merged so far.
                var result = RopeSequence(newRope, segment)
                while (!stack.isEmpty()) {
                    // The threshold is recomputed from the merged length, and merging continues
                    // until the entry below reaches the next threshold or the stack is empty.
                    val depth = RopeSequence.minLengthByDepth.let {
                        val idx = Arrays.binarySearch(it, result.totalLength)
                        if (idx < 0) -(idx + 1) - 1 else idx
                    }
                    if (stack.peek().size() >= RopeSequence.minLengthByDepth[depth + 1]) break
                    val head = stack.pop()
                    result = RopeSequence(head, result)
                }
                stack.push(result)
            }
        } else if (segment is RopeSequence) {
            pushRope(segment.left)
            pushRope(segment.right)
        } else {
            throw IllegalArgumentException(
                "Has a new type of ByteString been created? Found ${segment::class.java}"
            )
        }
    }

    /**
     * Calls the held constructor with no arguments. Each reflective failure becomes a
     * RuntimeException that names the constructor, except access failures, which get a fixed
     * message.
     */
    override fun construct(): Any {
        val constructor = value as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionSupport.describeConstructor(constructor) + "' with no args",
                e
            )
        } catch (e: InvocationTargetException) {
            // The cause is passed on instead of the wrapper, so callers see the exception the
            // constructor itself threw.
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionSupport.describeConstructor(constructor) + "' with no args",
                e.cause
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }

    fun getMapped(type: Class<*>): MappedType? {
        // Returns null when no entry is keyed by this class.
        return (value as Map<*, *>)[type] as MappedType?
    }

    // The login result's check and completion (SwitchRunnable kind 0) go to the login handler held.
    fun validateResult(request: AuthRequest, extras: Bundle) {
        (value as AuthResultHandler).parseResult(request, extras)
    }

    /**
     * With no error, a missing extras bundle becomes an empty Bundle. On error, only its message
     * reaches onFailure and the other two arguments are null.
     */
    fun complete(request: AuthRequest, extras: Bundle?, error: SdkException?) {
        val handler = value as AuthResultHandler
        if (error == null) handler.onSuccess(request, extras ?: Bundle()) else handler.onFailure(request, null, error.message, null)
    }

    fun requestInputPermission() {
        (value as InputContentInfo).requestPermission()
    }

    /**
     * Reads the flow's current value without waiting; the cast fails if the content is not a
     * StoreState.
     */
    fun getState(): StoreState = ((value as MutableStateFlow<Any?>).value) as StoreState

    /**
     * Each of the three setters assigns the result of copy instead of calling into the old state,
     * passing only its own new value; the last integer differs among the three.
     */
    fun setMode(newMode: Int) {
        value = ViewState.copy(value as ViewState, null, 0, false, null, newMode, false, 47)
    }

    fun setLevel(newLevel: Int) {
        value = ViewState.copy(value as ViewState, null, 0, false, newLevel, null, false, 55)
    }

    fun setDepth(newDepth: Int) {
        value = ViewState.copy(value as ViewState, null, newDepth, false, null, null, false, 61)
    }

    // Nested classes are looked up through the scope of their declaring class
    fun resolveClass(javaClass: ReflectedJavaClass): ClassEntity? {
        val qualifiedName = javaClass.qualifiedName()
        val type = javaClass.type
        val declaringClass = type.declaringClass
        var result: ClassEntity? = null
        // For a nested class, the outer class is resolved first by recursion, then searched by
        // simple name. A missing outer class, or a classifier that is not a ClassEntity, gives
        // null.
        val outerClass = if (declaringClass != null) ReflectedJavaClass(declaringClass) else null
        if (outerClass != null) {
            val outerEntity = resolveClass(outerClass)
            val scope = outerEntity?.memberScope()
            val classifier = scope?.findClassifier(SimpleName.of(type.simpleName), LookupSource.FROM_JAVA_LOADER)
            return if (classifier is ClassEntity) classifier else result
        }
        if (qualifiedName == null) {
            return null
        }
        // The parent of the qualified name is the package. Only the first fragment the provider
        // returns is searched, and it must be a JavaPackageFragment or the cast throws.
        val fqName = qualifiedName.parent()
        val packageProvider = (value as PackageProvider)
        val fragment = packageProvider.packageFragments(fqName).firstOrNull() as JavaPackageFragment?
        if (fragment != null) {
            result = fragment.context.classScope.findJavaClass(SimpleName.of(type.simpleName), javaClass)
        }
        return result
    }

    fun updateState(newState: StoreState) {
        var state: MutableStateFlow<Any?>
        var current: Any?
        var updated: StoreState?
        do {
            state = value as MutableStateFlow<Any?>
            current = state.value
            updated = current as StoreState?
            if (updated !is ReadErrorState && updated != UninitializedState.INSTANCE) {
                if (updated !is DataState) {
                    if (updated !is FinalState) {
                        throw NoWhenBranchMatchedException()
                    }
                } else if (newState.version > updated.version) {
                    updated = newState
                }
            } else {
                updated = newState
            }
        } while (!state.compareAndSet(current, updated))
    }

    override fun logAppExceptionEvent(bundle: Bundle?) {
        (value as EventConnectorImpl).logEvent("clx", "_ae", bundle)
    }

    override fun visitArray(name: SimpleName): ArrayArgumentVisitor? {
        // Only the d1 and d2 arrays are collected, into slots 0 and 1. Other array names return
        // null, so their elements are not visited.
        return when (name.asString()) {
            "d1" -> ArrayValueCollector(this, 0)
            "d2" -> ArrayValueCollector(this, 1)
            else -> null
        }
    }

    override fun visitAnnotation(classReference: ClassReference, name: SimpleName): ArgumentVisitor? = null

    /**
     * Each known key fills one reader field, and only when the argument has the expected type. An
     * unknown k id becomes HeaderKind.UNKNOWN, an empty xs string is ignored, and unknown keys
     * change nothing.
     */
    override fun visitArgument(name: SimpleName, argument: Any?) {
        val key = name.asString()
        val reader = value as HeaderReader
        if ("k" == key) {
            if (argument is Int) {
                reader.kind = (HeaderKind.byId[argument] as HeaderKind?) ?: HeaderKind.UNKNOWN
            }
        } else if ("mv" == key) {
            if (argument is IntArray) {
                reader.metadataVersion = argument
            }
        } else if ("xs" == key) {
            if (argument is String && argument.isNotEmpty()) {
                reader.extraString = argument
            }
        } else if ("xi" == key) {
            if (argument is Int) {
                reader.extraInt = argument
            }
        }
    }

    override fun visitEnumValue(name: SimpleName, enumClass: ClassReference, entryName: SimpleName) {}
    override fun visitClassLiteral(name: SimpleName, classLiteral: ClassLiteral) {}

    override fun onEvent(appId: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(appId)
        val analytics = value as EventRecorder
        // Only calls with an empty app id are recorded. The event time is taken at the moment of
        // the call.
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        analytics.recordEvent("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    override fun handle(action: StoreRequest): Any? {
        // value must be a function taking a StoreRequest; its result is returned unchanged.
        @Suppress("UNCHECKED_CAST")
        return (value as (StoreRequest) -> Any?).invoke(action)
    }

    override fun onResponse(name: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<String, List<String>>?) {
        (value as UploadHandler).handleResponse(name, status, error, body, headers)
    }

    override fun onSuccess(data: Any?) {
        when (tag) {
            11 -> {
                Logger.d("Recorder", "Encodings end successfully.")
                val recorder = value as VideoRecorder
                // Finishes with the error code and cause already stored on the recorder, not with
                // anything from data.
                recorder.finalizeRecording(recorder.finalizeErrorCode, recorder.finalizeErrorCause)
            }
            13 -> {
                val inner = value as MultiWrapper
                // The inner wrapper's value must be a LifecycleHolder; its delegate is told it is
                // ready.
                val delegate = (inner.value as LifecycleHolder).delegate
                delegate.onReady()
            }
            else -> {
                val buffer = data as EncoderInputBuffer
                val encoder = value as MediaEncoder
                val timestamp = Clock.currentTimestamp()
                // The buffer is checked for closure before each write, so a buffer submitted or
                // cancelled elsewhere is never written to.
                if (buffer.closed.get()) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                }
                Conditions.requireArgument(timestamp >= 0L)
                buffer.presentationTimeUs = timestamp
                if (buffer.closed.get()) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                }
                // The buffer is submitted empty, stamped with the current time and marked end of
                // stream.
                buffer.endOfStream = true
                buffer.submit()
                // nonCancellationPropagating keeps a cancel of the listened future from cancelling
                // the buffer's own termination future; completion is routed through a kind-20
                // CallbackRouter on the encoder's executor.
                Futures.addCallback(
                    Futures.nonCancellationPropagating(buffer.terminationFuture),
                    CallbackRouter(20, this),
                    encoder.executor
                )
            }
        }
    }

    override fun onFailure(error: Throwable) {
        when (tag) {
            11 -> {
                val recorder = value as VideoRecorder
                // Requires an active recording. Persistent recordings skip finalization here, and
                // the code passed depends on whether lastError is already set.
                Conditions.requireState("In-progress recording shouldn't be null", recorder.activeRecording != null)
                if (!recorder.activeRecording.persistent) {
                    Logger.d("Recorder", "Encodings end with error: $error")
                    recorder.finalizeRecording(if (recorder.lastError == null) 8 else 6, error)
                }
            }
            else -> (value as MediaEncoder).reportError(0, "Unable to acquire InputBuffer.", error)
        }
    }

    override fun visitEnd() {}

    override fun getActivity(): Activity = (value as ActivityBindingImpl).activity as Activity
    override fun addActivityResultListener(result: ResultListener) {
        (value as ActivityBindingImpl).addResultListener(result)
    }
    override fun onLoadStarted(drawable: Drawable?) {}
    override fun onLoadFailed(drawable: Drawable?) {}

    /**
     * Sets the toolbar logo to the loaded drawable and its description from a fixed string
     * resource.
     */
    override fun onImageLoaded(drawable: Drawable?) {
        (value as MaterialToolbar).logo = drawable
        (value as MaterialToolbar).logoDescription = (value as MaterialToolbar).context.getString(2131886567)
    }

    override fun load(callback: MetadataRepoLoaderCallback) {
        // With zero core threads, a maximum of one and core timeout allowed, the single worker
        // exits after 15 idle seconds. The pool is handed to the SwitchRunnable along with the
        // callback.
        val threadFactory = NamedThreadFactory(2, "EmojiCompatInitializer")
        val pool = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), threadFactory).apply {
            allowCoreThreadTimeOut(true)
        }
        pool.execute(SwitchRunnable(this, callback, pool, 6))
    }

    override fun onMethodCall(call: MethodInvocation, result: MethodResult) {
        // Only check is answered, with the transport types of the active network's capabilities;
        // any other method is reported as not implemented.
        if ("check" == call.method) {
            val manager = (value as CallbackRouter).value as ConnectivityManager
            val transportTypes = CallbackRouter.transportTypes(manager.getNetworkCapabilities(manager.activeNetwork))
            (result as ReplyResult).success(transportTypes)
        } else {
            (result as ReplyResult).notImplemented()
        }
    }
}
