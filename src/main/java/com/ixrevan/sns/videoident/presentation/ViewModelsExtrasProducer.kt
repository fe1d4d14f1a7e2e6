/*
 * Supplies creation extras for a view model lookup. The caller's producer wins whenever it returns
 * a non-null value. Otherwise the owner's default extras are used, or empty extras when the owner
 * offers no defaults.
 */
package com.ixrevan.sns.videoident.presentation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelsExtrasProducer(private val extrasProducer: Function0<CreationExtras?>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        if (extrasProducer != null) {
            val extras = extrasProducer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // Falls back to the owner's default extras when no producer value is available
        val owner = this.ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else
            CreationExtras.Empty
    }

}
