package conversation

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.LifecycleCoroutineScope
import chat.ConversationActivityRouter
import composer.MessageComposerView
import kotlinx.coroutines.CoroutineScope
import permissions.PermissionCallback
import registry.ListenerRegistry
import state.ViewModelHolder

/**
 * Runs the conversation screen once it has its parts: shows each state on the screen and asks for
 * the runtime permissions its actions need.
 */
class PermissionRequester(
    @JvmField val composerView: MessageComposerView?,
    @JvmField val x0: Any?,
    @JvmField val y0: Any?,
    @JvmField val z0: Any?,
    @JvmField val A0: Any?,
    @JvmField val router: ConversationActivityRouter,
    @JvmField val scope: CoroutineScope,
    @JvmField val holder: ViewModelHolder,
    @JvmField val listenerRegistry: ListenerRegistry,
    @JvmField val viewModel: ChatViewModel,
    context: Context,
) {
    /** The context the requests are made in. */
    class Host(@JvmField val context: Context)

    @JvmField val host = Host(context)

    private var pending: PermissionCallback? = null

    /** Asks for [permissions]; [callback] gets the answer (at once when all are granted already). */
    fun requestPermissions(callback: PermissionCallback, permissions: List<String>) {
        val activity = router.activity
        if (permissions.all { activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) {
            callback.onResult(permissions.associateWith { true })
            return
        }
        pending = callback
        activity.requestPermissions(permissions.toTypedArray(), REQUEST_CODE)
    }

    /** The activity's permission result. */
    fun onPermissionsResult(permissions: Array<out String>, grantResults: IntArray) {
        pending?.onResult(permissions.indices.associate { permissions[it] to (grantResults.getOrNull(it) == PackageManager.PERMISSION_GRANTED) })
        pending = null
    }

    /** Shows [state] on the screen. */
    fun render(state: ConversationScreenState) {
        router.activity.screenView.render(state)
        composerView?.render(state.composerText, !state.blockChatInput)
    }

    companion object {
        const val REQUEST_CODE = 42
    }
}
