package com.ixrevan.sns.internal.core.android

import android.content.ActivityNotFoundException
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Launches a picker through the registry and hands its result to callback with the id of the
 * request that launched it; the id outlives the screen when kept and restored.
 */
class ContentPickerObserver(
    private val registry: ActivityResultRegistry,
    private val contract: ActivityResultContract<String, Uri?>,
    private val callback: (String?, Uri?) -> Unit,
) : DefaultLifecycleObserver {

    private var launcher: ActivityResultLauncher<String>? = null

    var lastRequestId: String? = null
        private set

    override fun onCreate(owner: LifecycleOwner) {
        launcher = registry.register(KEY, owner, contract) { uri -> callback(lastRequestId, uri) }
    }

    fun restoreRequestId(requestId: String) {
        lastRequestId = requestId
    }

    /** False when no picker could be started. */
    fun launch(requestId: String): Boolean {
        val launcher = launcher ?: return false
        lastRequestId = requestId
        return try {
            launcher.launch(requestId)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    private companion object {
        const val KEY = "content_picker"
    }
}
