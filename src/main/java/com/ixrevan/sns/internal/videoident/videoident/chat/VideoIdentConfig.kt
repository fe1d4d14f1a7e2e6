package com.ixrevan.sns.internal.videoident.videoident.chat

import kotlinx.serialization.Serializable

/**
 * Codec defaults to null, so decoding accepts input that omits it.
 */
@Serializable
internal data class VideoIdentConfig(
    /**
     * A character string with codec type
     */
    val codec: String? = null,
)
