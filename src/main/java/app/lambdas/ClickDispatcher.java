/*
 * Routes View clicks to one of many unrelated targets through a single OnClickListener class. The
 * creator picks an integer kind and a target, and onClick casts the target to the type that kind
 * expects and calls its handler. Kinds 0 to 21 each have their own branch, and any other value
 * takes the default branch, which treats the target as a ChatWindowViewImpl. Kind and target must
 * be paired correctly at construction, because a mismatch only shows up on click, as a
 * ClassCastException. Most branches either fire a callback or pass the clicked view to a handler,
 * then return.
 */
package app.lambdas;

import carousel.ActionItem;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.dialog.ProgressBottomSheet;

import banner.ActionBanner;

import cancellation.CancelableJob;

import com.livechatinc.inappchat.ChatWindowViewImpl;
import com.ixrevan.sns.core.widget.SNSDateInputLayout;
import com.ixrevan.sns.core.widget.SNSDateTimeInputLayout;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView;
import com.ixrevan.sns.presentation.screen.questionnary.SNSQuestionnaireFragment;
import com.ixrevan.sns.prooface.presentation.SNSLiveness3dFaceFragment;

import textfield.ClearTextDelegate;
import textfield.DropdownDelegate;
import textfield.PasswordToggleDelegate;

import zendesk.ui.android.common.loadmore.LoadMoreView;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    /**
     * Receiver for the selected branch; it is cast straight to the type the kind expects, with no
     * check beforehand.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object t = this.target;
        switch (this.kind) {
            case 0: {
                ((CloseableScreen) t).onCloseClicked();
                return;
            }
            case 1: {
                ((LoadMoreView) t).state.onRetry.invoke();
                return;
            }
            case 2: {
                ProgressBottomSheet sheet = (ProgressBottomSheet) t;
                // The state's dismiss callback runs before the sheet is dismissed; swapping the
                // two lines would fire the callback only after dismissal.
                sheet.viewState.onDismiss.invoke();
                sheet.dismiss();
                return;
            }
            case 3: {
                ActionItem item = (ActionItem) t;
                // The callback receives the clicked item itself as its argument.
                item.onClick.invoke(item);
                return;
            }
            case 4: {
                ((ActionBanner) t).onAction.invoke();
                return;
            }
            case 5: {
                com.google.android.material.datepicker.p_2 dialog = (com.google.android.material.datepicker.p_2) t;
                dialog.W0.setEnabled(dialog.u0().a != null);
                dialog.U0.toggle();
                // J0 alternates: 1 becomes 0, and any other value, including 0, becomes 1; A0 and
                // y0 run afterwards, so they see the new value.
                dialog.J0 = (dialog.J0 == 1) ? 0 : 1;
                dialog.A0(dialog.U0);
                dialog.y0();
                return;
            }
            case 6: {
                // Kinds 6 to 17 pass the target and the clicked view to a static method on the
                // target's class; this dispatcher adds no logic of its own for them.
                com.ixrevan.sns.camera.photo.presentation.a_2.a((com.ixrevan.sns.camera.photo.presentation.a_2) t, view);
                return;
            }
            case 7: {
                com.ixrevan.sns.camera.photo.presentation.document.a_2.a((com.ixrevan.sns.camera.photo.presentation.document.a_2) t,
                        view);
                return;
            }
            case 8: {
                com.ixrevan.sns.camera.video.presentation.a_2.a((com.ixrevan.sns.camera.video.presentation.a_2) t, view);
                return;
            }
            case 9: {
                com.ixrevan.sns.core.presentation.b_2.a((com.ixrevan.sns.core.presentation.b_2) t, view);
                return;
            }
            case 10: {
                SNSDateInputLayout.r((SNSDateInputLayout) t, view);
                return;
            }
            case 11: {
                SNSDateTimeInputLayout.t((SNSDateTimeInputLayout) t, view);
                return;
            }
            case 12: {
                SNSApplicantDataFileFieldView.onFieldClick((SNSApplicantDataFileFieldView) t, view);
                return;
            }
            case 13: {
                com.ixrevan.sns.presentation.screen.error.a_2.a((com.ixrevan.sns.presentation.screen.error.a_2) t, view);
                return;
            }
            case 14: {
                com.ixrevan.sns.presentation.screen.intro.a_2.a((com.ixrevan.sns.presentation.screen.intro.a_2) t, view);
                return;
            }
            case 15: {
                com.ixrevan.sns.presentation.screen.preview.applicantdata.a_2.a((com.ixrevan.sns.presentation.screen.preview.applicantdata.a_2) t,
                        view);
                return;
            }
            case 16: {
                SNSQuestionnaireFragment.a((SNSQuestionnaireFragment) t, view);
                return;
            }
            case 17: {
                SNSLiveness3dFaceFragment.onActionClick((SNSLiveness3dFaceFragment) t, view);
                return;
            }
            case 18: {
                ClearTextDelegate delegate = (ClearTextDelegate) t;
                EditText editText = delegate.editText;
                // With no EditText bound, the click does nothing, not even an icon refresh; with
                // an EditText but a null Editable, nothing is cleared but the icon is still
                // refreshed.
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null) editable.clear();
                    delegate.refreshClearIcon();
                }
                return;
            }
            case 19: {
                ((DropdownDelegate) t).toggleDropdown();
                return;
            }
            case 20: {
                PasswordToggleDelegate delegate = (PasswordToggleDelegate) t;
                TextView passwordField = delegate.passwordField;
                if (passwordField != null) {
                    // The caret position is read before the transformation method is swapped and
                    // restored afterwards, so toggling visibility keeps it in place, for example a
                    // caret at 5 stays at 5 after masking.
                    int cursor = passwordField.getSelectionEnd();
                    passwordField = delegate.passwordField;
                    // A field masked by PasswordTransformationMethod is unmasked by setting null;
                    // any other method, including none, is replaced by the password mask, so each
                    // click flips visibility.
                    if (passwordField != null && passwordField.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.passwordField.setTransformationMethod(null);
                    } else {
                        delegate.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no selection or cursor, and then
                    // nothing is restored.
                    if (cursor >= 0) {
                        delegate.passwordField.setSelection(cursor);
                    }
                    // The icon is refreshed last, so it reflects the new masking state.
                    delegate.refreshToggleIcon();
                }
                return;
            }
            case 21: {
                ((CancelableJob) t).cancel();
                return;
            }
            default: {
                // Any kind outside 0 to 21, including a negative one, lands here.
                ChatWindowViewImpl chatWindow = (ChatWindowViewImpl) t;
                chatWindow.c();
                return;
            }
        }
    }
}
