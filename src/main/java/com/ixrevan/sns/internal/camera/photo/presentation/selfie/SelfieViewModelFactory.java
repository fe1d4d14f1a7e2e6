/*
 * Builds the selfie photo screen's view model from a CoreComponent and the saved-state handle. The
 * constructor Bundle goes to the superclass as default arguments, which seed each
 * SavedStateHandle, so its EXTRA_DOCUMENT_TYPE and EXTRA_GALLERY_AVAILABLE entries are what create
 * reads on first creation.
 */
package com.ixrevan.sns.internal.camera.photo.presentation.selfie;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.internal.core.CoreComponent;
import com.ixrevan.sns.internal.core.data.model.DocumentType;

import org.jetbrains.annotations.NotNull;

public final class SelfieViewModelFactory extends AbstractSavedStateViewModelFactory {
    @NotNull
    public final CoreComponent dependencies;

    public SelfieViewModelFactory(@NotNull SavedStateRegistryOwner owner, @NotNull CoreComponent coreComponent, Bundle bundle) {
        super(owner, bundle);
        this.dependencies = coreComponent;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull String key, @NotNull Class<T> modelClass, @NotNull SavedStateHandle handle) {
        DocumentType documentType = DocumentType.Companion.fromValue((String) handle.get("EXTRA_DOCUMENT_TYPE"));
        Boolean galleryAvailable;
        // Returns a SelfieViewModel whatever modelClass is asked for, so the unchecked cast holds
        // only when the caller requests that class. A missing gallery flag counts as false.
        return (T) new SelfieViewModel(documentType, this.dependencies.getLocalizationController(), this.dependencies.getApplicantDataProvider(),
                (galleryAvailable = (Boolean) handle.get("EXTRA_GALLERY_AVAILABLE")) != null ? galleryAvailable.booleanValue() : false);
    }
}
