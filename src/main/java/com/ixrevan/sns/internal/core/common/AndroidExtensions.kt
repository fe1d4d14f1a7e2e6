package com.ixrevan.sns.internal.core.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Picks one file of the given MIME type; a picker closed without a choice gives null. */
fun createPickerContract(type: String): ActivityResultContract<String, Uri?> =
    object : ActivityResultContract<String, Uri?>() {
        override fun createIntent(context: Context, input: String): Intent =
            Intent(Intent.ACTION_GET_CONTENT).setType(type).addCategory(Intent.CATEGORY_OPENABLE)

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            if (resultCode == Activity.RESULT_OK) intent?.data else null
    }

fun Context.hasPermission(permission: String): Boolean =
    checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

/** Runs action on each value while the owner is created, on the main thread. */
fun <T> Flow<T>.observe(owner: LifecycleOwner, action: (T) -> Unit) {
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        private var job: Job? = null

        override fun onCreate(owner: LifecycleOwner) {
            job = MainScope().launch { collect { action(it) } }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            job?.cancel()
        }
    })
}

fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}

/** The system page of this app, where its permissions are granted. */
fun Activity.openAppDetails() {
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
}
