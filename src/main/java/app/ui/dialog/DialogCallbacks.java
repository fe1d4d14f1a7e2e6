package app.ui.dialog;

import app.lambdas.HeaderBuilder;

import kotlin.jvm.functions.Function0;

public final class DialogCallbacks {

   public final Function0 onConfirm;
   public final Function0 onCancel;
   public final SpecialFields state;

   /**
    * Casts the builder's three slots; a mismatched type throws ClassCastException here.
    */
   public DialogCallbacks(HeaderBuilder builder) {
      this.onConfirm = (Function0) builder.first;
      this.onCancel = (Function0) builder.second;
      this.state = (SpecialFields) builder.third;
   }
}
