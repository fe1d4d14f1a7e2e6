/*
 * Chooses the view model factory. It uses the owner's default factory when the owner provides a
 * non-null one, and the fragment's own default factory otherwise.
 */
package com.ixrevan.sns.videoident.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelsFactoryProducer(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            val factory = owner.defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            }
        }

        // Reached when the owner has no default factory, such as a plain ViewModelStoreOwner.
        return this.fragment.defaultViewModelProviderFactory
    }
}
