/*
 * Copies the confirm and dismiss callbacks and the SpecialFields state out of a HeaderBuilder,
 * casting each one; a builder value of another type throws ClassCastException in the constructor.
 */
package app.ui.dialog;

import app.lambdas.HeaderBuilder;

import kotlin.jvm.functions.Function0;

public final class DialogCallbacks {

   public final Function0 onConfirm;
   public final Function0 onDismiss;
   public final SpecialFields dialogState;

   public DialogCallbacks(HeaderBuilder builder) {
      this.onConfirm = (Function0) builder.onConfirm;
      this.onDismiss = (Function0) builder.onDismiss;
      this.dialogState = (SpecialFields) builder.dialogState;
   }
}
