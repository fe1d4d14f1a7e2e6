/*
 * Routes clicks from many screens through one listener class: each instance stores a kind code
 * plus two objects, and onClick casts those objects and calls the matching static handler along
 * with the clicked view. Kinds 0 to 7 each select one handler, and any other kind value falls
 * through to the video-ident content handler. The casts only run when a click arrives, so a kind
 * paired with objects of the wrong types fails with ClassCastException then, not when the listener
 * is built.
 */
package com.ixrevan.sns.camera.photo.presentation;

import android.view.View;

import com.ixrevan.sns.core.presentation.base.adapter.holders.AdapterHolderBinder;
import com.ixrevan.sns.core.presentation.screen.verification.VerificationStepRenderer;
import com.ixrevan.sns.core.presentation.support.SupportItems;
import com.ixrevan.sns.core.presentation.support.SupportScreenBinder;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView;
import com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet.SNSPickerDialog;
import com.ixrevan.sns.internal.camera.photo.presentation.PhotoPresenterContract;
import com.ixrevan.sns.internal.core.analytics.Control;
import com.ixrevan.sns.internal.core.presentation.base.adapter.AdapterItem;
import com.ixrevan.sns.internal.core.presentation.screen.verification.SNSVerificationStepViewModel;
import com.ixrevan.sns.internal.videoident.presentation.LanguageSelection;
import com.ixrevan.sns.internal.videoident.presentation.SNSViewState;
import com.ixrevan.sns.presentation.screen.error.ErrorScreenBinder;
import com.ixrevan.sns.videoident.presentation.LanguageItemAdapter;
import com.ixrevan.sns.videoident.presentation.SNSVideoIdentFragment;

// Shared click listener; the kind selects which handler receives the click.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the handler branch in onClick; values outside 0 to 7 all reach the default branch.
     */
    public final int kind;
    /**
     * First object passed to the handler; for kinds 3 and 6 and the default branch it holds the
     * item or state, not the binder.
     */
    public final Object target;
    /**
     * Second object passed to the handler, cast to the type that kind expects.
     */
    public final Object argument;

    public ClickDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PhotoPresenter.onItemClick((PhotoPresenter) this.target, (PhotoPresenterContract.PhotoPresenterCallback) this.argument, view);
                return;
            case 1:
                AdapterHolderBinder.onItemClick((AdapterHolderBinder) this.target, (AdapterItem) this.argument, view);
                return;
            case 2:
                VerificationStepRenderer.onStepClick((VerificationStepRenderer) this.target, (SNSVerificationStepViewModel.StepState.StepItem) this.argument, view);
                return;
            case 3:
                // Unlike most branches, this one casts target to the item and argument to the
                // binder, so the constructor must get them in that order.
                SupportScreenBinder.onSupportItemClick((SupportItems.Item) this.target, (SupportScreenBinder) this.argument, view);
                return;
            case 4:
                SNSApplicantDataFileFieldView.onAttachmentClick((SNSApplicantDataFileFieldView) this.target, (SNSApplicantDataFileFieldView.Attachment) this.argument, view);
                return;
            case 5:
                SNSPickerDialog.onItemClick((SNSPickerDialog) this.target, (SNSPickerDialog.Item) this.argument, view);
                return;
            case 6:
                ErrorScreenBinder.onControlClick((Control) this.target, (ErrorScreenBinder) this.argument, view);
                return;
            case 7:
                LanguageItemAdapter.LanguageItemViewHolder.onLanguageClick((LanguageItemAdapter) this.target, (LanguageSelection.State.Language) this.argument, view);
                return;
            default:
                // Any kind not matched above lands here, including negative values and values
                // above 7.
                SNSVideoIdentFragment.onContentClick((SNSViewState.ContentState) this.target, (SNSVideoIdentFragment) this.argument, view);
                return;
        }
    }
}
