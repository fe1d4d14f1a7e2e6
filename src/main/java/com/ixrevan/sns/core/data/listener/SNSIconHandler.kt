package com.ixrevan.sns.core.data.listener

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Gives the SDK's icons by name; the host app can set its own.
 */
interface SNSIconHandler {
    fun onResolveIcon(context: Context, key: String): Drawable?

    enum class SNSCommonIcons(val imageName: String) {
        GALLERY("default/gallery"),
    }
}
