/*
 * Closes the wrapped CameraX ImageProxy when invoked directly or through closeProxy.
 */
package com.ixrevan.sns.internal.prooface.presentation

import androidx.camera.core.ImageProxy

internal class ImageCloser(private val proxy: ImageProxy) {

    operator fun invoke() = closeProxy()

    fun closeProxy() = proxy.close()
}
