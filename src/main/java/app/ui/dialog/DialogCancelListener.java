/*
 * One cancel listener class serves several dialogs. kind selects the handler and the type that
 * target is cast to, so the two must match or onCancel throws ClassCastException. Kinds 1 to 4
 * pass target and the dialog on to a static handler.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import com.ixrevan.sns.videoident.presentation.SNSVideoIdentFragment;

import kotlin.jvm.functions.Function0;

import app.support.Cancellable;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

   public final int kind;
   public final Object target;

   public DialogCancelListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      switch (kind) {
         case 0: {
            ((ProgressBottomSheet) target).viewState.onDismiss.invoke();
            return;
         }
         case 1: {
            com.ixrevan.sns.camera.video.presentation.a_2.a(
               (com.ixrevan.sns.camera.video.presentation.a_2) target, dialog
            );
            return;
         }
         case 2: {
            com.ixrevan.sns.internal.core.android.DialogHelper.onCancel((Function0) target, dialog);
            return;
         }
         case 3: {
            com.ixrevan.sns.presentation.screen.verification.a_2.a(
               (com.ixrevan.sns.presentation.screen.verification.a_2) target, dialog
            );
            return;
         }
         case 4: {
            SNSVideoIdentFragment.onDialogCancel((SNSVideoIdentFragment) target, dialog);
            return;
         }
         // Any other kind, negative ones included, treats target as Cancellable.
         default: {
            ((Cancellable) target).cancel();
            return;
         }
      }
   }
}
