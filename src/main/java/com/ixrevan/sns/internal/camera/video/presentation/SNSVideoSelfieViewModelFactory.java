/*
 * Builds the video selfie view model, creating a new ApplicantRepository and SdkStateProvider
 * around the shared CoreComponent on every create call. The constructor Bundle goes to the
 * superclass as default arguments and is also kept in arguments, from which create reads the
 * document-set and type identifiers.
 */
package com.ixrevan.sns.internal.camera.video.presentation;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.ixrevan.sns.internal.core.CoreComponent;
import com.ixrevan.sns.internal.core.domain.ApplicantRepository;
import com.ixrevan.sns.internal.core.domain.SdkStateProvider;

import org.jetbrains.annotations.NotNull;

public final class SNSVideoSelfieViewModelFactory extends AbstractSavedStateViewModelFactory {
    @NotNull
    public final CoreComponent dependencies;
    public final Bundle arguments;

    public SNSVideoSelfieViewModelFactory(@NotNull SavedStateRegistryOwner owner, @NotNull CoreComponent coreComponent, Bundle bundle) {
        super(owner, bundle);
        this.dependencies = coreComponent;
        this.arguments = bundle;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull String key, @NotNull Class<T> modelClass, @NotNull SavedStateHandle handle) {
        // Reads both identifiers from the constructor bundle, not from the handle, so a null
        // bundle gives null for both. modelClass is not checked, so the cast holds only when
        // SNSVideoSelfieViewModel is requested.
        return (T) new SNSVideoSelfieViewModel(new ApplicantRepository(this.dependencies), new SdkStateProvider(this.dependencies),
                this.arguments != null ? this.arguments.getString("EXTRA_ID_DOC_SET_TYPE") : null,
                this.arguments != null ? this.arguments.getString("EXTRA_TYPE") : null,
                this.dependencies.getLocalizationController(), this.dependencies.getApplicantDataProvider());
    }
}
