package com.ixrevan.sns.internal.core.common

import android.content.Context
import android.graphics.drawable.Drawable
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler

/**
 * What the host app sets for the SDK: the handler of its icons.
 */
object SdkSettings {
    var iconHandler: SNSIconHandler = object : SNSIconHandler {
        override fun onResolveIcon(context: Context, key: String): Drawable? = when (key) {
            SNSIconHandler.SNSCommonIcons.GALLERY.imageName -> context.getDrawable(R.drawable.sns_ic_gallery)
            else -> null
        }
    }
}
