/*
 * Returns the view model store of the lazily resolved owner, which is resolved on the first
 * invocation.
 */
package com.ixrevan.sns.videoident.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
