/*
 * Packs one deferred action into a Runnable: the constructor stores a receiver, three arguments
 * and an integer id, and run() picks the branch for that id. Most branches only cast the stored
 * values and forward them to another call, such as camera capture callbacks, surface cleanup, a
 * bitmap crop or an error reply. A few do more work inline: scheduling an event through a backend
 * looked up by name, waiting for Flutter loader initialization before posting to the main thread,
 * initializing a Firebase app and blocking until its result is ready, and running a prediction on
 * a JSON object. Ids 0 to 11 have their own branches, and any other id reports a capture failure.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.lambdas.SwitchRunnable
import app.tasks.EventTask
import firebasecore.FirebaseCorePlugin
import firebasecore.InitializeAppResult
import android.view.Surface
import android.graphics.Bitmap
import android.graphics.RectF
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.content.Context
import androidx.camera.core.DynamicRange
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.ShaderProvider
import com.google.android.gms.common.internal.Preconditions
import H.N_2
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import J3.h_2
import java.util.Locale
import java.util.concurrent.Executor
import org.json.JSONObject
import R.u_2
import y.h0_2
import com.google.android.gms.tasks.Tasks

/**
 * Runs one of several deferred actions; [id] selects the action and the
 * remaining values are its receiver and arguments.
 */
class DispatchTask(
    private val target: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val id: Int,
) : Runnable {
    override fun run() {
        // Each branch casts target, first, second and third to the types its id expects. A value of
        // the wrong type throws ClassCastException.
        when (id) {
            // The completer is always settled exactly once: with an IllegalArgumentException when
            // no backend matches, with null after the event is handed on, or with whatever
            // exception was thrown along the way.
            0 -> {
                val transportContext = first as J2.j_2
                val completer = second as G2.g_2
                val payload = third as J2.i_2
                with(target as O2.b_2) {
                    try {
                        // The backend is looked up by the name held in the context's a field; a
                        // null result means no backend is registered under that name.
                        val backend = c.a(transportContext.a)
                        if (backend == null) {
                            val message = "Transport backend '" + transportContext.a + "' is not registered"
                            O2.b_2.f.warning(message)
                            completer.f(IllegalArgumentException(message))
                        } else {
                            (backend as H2.c_2).a(payload)
                                .let {
                                    (e as Q2.k).u(
                                        EventTask(
                                            this,
                                            transportContext,
                                            it,
                                            4,
                                        ),
                                    )
                                }
                            // The completer is settled right after the EventTask is handed to e,
                            // so success here does not wait for that task to run.
                            completer.f(null)
                        }
                    } catch (exception: Exception) {
                        O2.b_2.f.warning("Error scheduling event " + exception.message)
                        completer.f(exception)
                    }
                }
            }

            // Releases a surface once it is no longer needed and clears any fields on the view
            // that still point to it.
            1 -> {
                val textureView = target as u_2
                val surface = first as Surface
                val releaseFuture = second as com.google.common.util.concurrent.ListenableFuture<*>
                val surfaceRequest = third as SurfaceRequest
                androidx.camera.core.Logger.d("TextureViewImpl", "Safe to release surface.")

                textureView.l?.let {
                    it.c()
                    textureView.l = null
                }

                surface.release()
                // Identity checks clear g and h only while they still refer to this future and
                // this request, so a newer future or request stored since then is kept.
                if (textureView.g === releaseFuture) {
                    textureView.g = null
                }

                if (textureView.h === surfaceRequest) {
                    textureView.h = null
                }
            }

            // Passes the stored processor, dynamic range, shader provider and future straight to
            // the static DefaultSurfaceProcessor.i.
            2 -> {
                val shaderProvider = second as ShaderProvider
                val future = third as W.i_2
                DefaultSurfaceProcessor.i(
                    target as DefaultSurfaceProcessor,
                    first as DynamicRange,
                    shaderProvider,
                    future,
                )
            }

            3 -> {
                val loader = target as c7.c_2
                val initResult =
                    try {
                        // get() blocks this thread until the loader's g future finishes; a failure
                        // is logged and rethrown as RuntimeException, so nothing is posted.
                        loader.g.get() as c7.b_2
                    } catch (e: Exception) {
                        Log.e(
                            "FlutterLoader",
                            "Flutter initialization failed.",
                            e,
                        )
                        throw RuntimeException(e)
                    }

                // On API 28 and above an asynchronous main-thread Handler is used, whose messages
                // are not held back by synchronization barriers; older versions fall back to a
                // plain Handler.
                Build.VERSION.SDK_INT.let {
                    if (it >= 28) Handler.createAsync(Looper.getMainLooper()) else Handler(Looper.getMainLooper())
                }.post(
                    N_2(
                        loader,
                        first as Context,
                        second as Handler,
                        third as Y6.y_2,
                    ),
                )
            }

            // Forwards the bitmap, crop rectangle and completion callback to BitmapCropper.crop on
            // the stored cropper.
            4 -> {
                val cropRect = second as RectF
                val onFinished = third as (Bitmap?) -> Unit
                val bitmap = first as Bitmap

                com.ixrevan.sns.internal.core.domain.BitmapCropper.crop(
                    target as com.ixrevan.sns.internal.core.domain.BitmapCropper,
                    bitmap,
                    cropRect,
                    onFinished,
                )
            }

            // Every outcome reaches the callback: the result through b on success, or any
            // exception, including a failed or interrupted wait, through a.
            5 -> {
                val options = first as n7.l
                val callback = third as h_2<Any?>
                val appName = second as String

                try {
                    val firebaseOptions =
                        options.run {
                            // Missing a or b throws here with the given message and is reported
                            // through callback.a before any app is created.
                            Preconditions.checkNotNull(a, "ApiKey must be set.")
                            Preconditions.checkNotNull(b, "ApplicationId must be set.")
                            N4.j_2(b, a, f, i, c, g, d)
                        }

                    try {
                        // Looper.prepare throws when the thread already has a looper, so that
                        // exception is ignored and the existing looper is kept.
                        Looper.prepare()
                    } catch (ignored: Exception) {
                    }

                    // e is stored under appName only when it is non-null.
                    options.e?.let { FirebaseCorePlugin.cachedApps[appName] = it }
                    val app =
                        N4.g_2.i(
                            firebaseOptions,
                            (target as FirebaseCorePlugin).a,
                            appName,
                        )
                    // The follow-up work runs on the shared thread pool and fills this fresh
                    // future, which the current thread then waits on.
                    val future = h_2<Any?>()
                    FlutterFirebasePlugin.cachedThreadPool.execute(
                        SwitchRunnable(
                            target as FirebaseCorePlugin,
                            app,
                            future,
                            26,
                        ),
                    )
                    // Tasks.await blocks until the future's task finishes and throws if it fails;
                    // it cannot be called on the main thread.
                    callback.b(Tasks.await(future.a) as InitializeAppResult)
                } catch (exception: Exception) {
                    callback.a(exception)
                }
            }

            // The prediction runs only when the o2.f_2 class is not in w2.a_2.a, and its output is
            // passed to o2.b_2.a together with methodName.
            6 -> {
                val param = first as String
                val obj = target as JSONObject
                val weakReference: o2.f_2 = second as o2.f_2
                val methodName: String = third as String

                if (!w2.a_2.a.contains(o2.f_2::class.java)) {
                    try {
                        r2.F_2.m(b2.u_2.a())
                            ?.let {
                                // The string from r2.F_2.m is lowercased with the default locale
                                // before it is used as a key for o2.a_2.c and o2.a_2.e.
                                val lowercase = it.lowercase(Locale.getDefault())
                                val features: FloatArray? = o2.a_2.c(lowercase, obj)
                                val paramKeyList: String = o2.a_2.e(param, weakReference.d, lowercase)

                                // When no features come back, no prediction is made and nothing
                                // further happens.
                                if (features != null) {
                                    l2.e_2
                                        .f(l2.c_2.MTML_APP_EVENT_PREDICTION, arrayOf(features), arrayOf(paramKeyList))
                                        ?.let { arr ->
                                            val output: String? = arr[0]
                                            o2.b_2.a(methodName, output)

                                            // An output of "other" is still passed to o2.b_2.a
                                            // above but never reaches o2.a_2.j.
                                            if (output != "other") {
                                                o2.a_2.j(output, param, features)
                                            }
                                        }
                                }
                            }
                    } catch (e: Exception) {
                        // prediction failures are ignored
                    } catch (e: Throwable) {
                        // Only throwables that are not Exceptions get here, since Exceptions are
                        // caught and dropped by the clause above; they are passed to w2.a_2.a
                        // together with the class.
                        w2.a_2.a(e, o2.f_2::class.java)
                    }
                }
            }

            // Calls error on b with the first two values as strings and the third value passed
            // through unchanged.
            7 ->
                with(target as r6.a_2) {
                    b.error(first as String, second as String, third)
                }

            8 -> {
                val autoLogApps = first as List<*>
                val executor = second as Executor
                val callback = third as n7.g_2
                val host = target as r2.x_2

                // Any Exception from i0.e_2.g is turned into false instead of being thrown, so the
                // callback always gets a result.
                val success =
                    try {
                        i0.e_2.g(
                            host.b as Context,
                            autoLogApps as ArrayList<*>?,
                        )
                        true
                    } catch (e: Exception) {
                        false
                    }

                // The result and callback are wrapped in E.b_2 and run on the given executor, so
                // the callback never runs on this thread unless the executor runs it here.
                E.b_2(success, callback).let { executor.execute(it) }
            }

            9 ->
                with(target as y.y_2) {
                    val session = first as h0_2
                    // The session leaves t before its future is fetched and its surface is closed.
                    t.remove(session)
                    val future = o(session)
                    val surface = second as DeferrableSurface
                    surface.close()

                    // successfulAsList finishes only after both the session's future and the
                    // surface's termination future are done, even if either fails, and the direct
                    // executor then runs the third value as a Runnable on whichever thread
                    // completed last.
                    Futures.successfulAsList(listOf(future, surface.terminationFuture)).addListener(third as Runnable, CameraXExecutors.directExecutor())
                }

            // Ids 10, 11 and every other id hand their values to the CaptureCallback stored in b,
            // as completed, progressed and failed captures in that order.
            10 ->
                with(target as y.j_2) {
                    (b as CameraCaptureSession.CaptureCallback).onCaptureCompleted(
                        first as CameraCaptureSession,
                        second as CaptureRequest,
                        third as TotalCaptureResult,
                    )
                }

            11 ->
                with(target as y.j_2) {
                    (b as CameraCaptureSession.CaptureCallback).onCaptureProgressed(
                        first as CameraCaptureSession,
                        second as CaptureRequest,
                        third as CaptureResult,
                    )
                }

            else ->
                with(target as y.j_2) {
                    (b as CameraCaptureSession.CaptureCallback).onCaptureFailed(
                        first as CameraCaptureSession,
                        second as CaptureRequest,
                        third as CaptureFailure,
                    )
                }
        }
    }
}
