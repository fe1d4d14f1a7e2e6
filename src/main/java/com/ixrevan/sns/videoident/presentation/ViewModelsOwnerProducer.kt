/*
 * Wraps another owner producer and calls it again on every invocation, without caching the result.
 */
package com.ixrevan.sns.videoident.presentation

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
