package conversation

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import permissions.PermissionCallback

/** The camera when the app declares no CAMERA permission: nothing to ask, so the answer is yes. */
class CameraPermissionRequest(
    val requester: PermissionRequester,
    val callback: PermissionCallback,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = callback.onResult(mapOf("android.permission.CAMERA" to true))
}
