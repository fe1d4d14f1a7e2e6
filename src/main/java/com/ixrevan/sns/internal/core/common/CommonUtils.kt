@file:JvmName("CommonUtils")

package com.ixrevan.sns.internal.core.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.Html
import com.ixrevan.sns.internal.core.data.model.ApplicantStatus
import com.ixrevan.sns.internal.core.data.model.Document
import com.ixrevan.sns.internal.core.data.model.ReviewAnswerType

/**
 * The entries whose value is not null, in their order.
 */
fun <K, V : Any> filterNotNullValues(map: Map<K, V?>): Map<K, V> {
    val result = LinkedHashMap<K, V>()
    for ((key, value) in map) {
        if (value != null) result[key] = value
    }
    return result
}

/**
 * The map without null values, nested maps likewise.
 */
fun normalizeMap(map: Map<String, Any?>): Map<String, Any> {
    val result = LinkedHashMap<String, Any>()
    for ((key, value) in map) {
        when (value) {
            null -> Unit
            is Map<*, *> -> result[key] = normalizeMap(value.entries.filter { it.key is String }
                .associate { it.key as String to it.value })
            else -> result[key] = value
        }
    }
    return result
}

/**
 * The documents that the review still asks for: all but those it approved.
 */
fun filterDocuments(documents: List<Document>, status: ApplicantStatus): List<Document> =
    documents.filter { it.result?.reviewResult?.reviewAnswer != ReviewAnswerType.Green }

/**
 * Opens the system settings page of this app, where the user can grant a permission.
 */
fun Activity.openAppSettings() {
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
}

/**
 * A text from the server, with its markup applied.
 */
fun resolveText(text: String, context: Context): CharSequence = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
