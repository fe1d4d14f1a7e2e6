/*
 * Singleton one-argument function that returns its argument unchanged after casting it to
 * DialogCallbacks; ProgressBottomSheet applies it to repaint without changing state.
 */
package app.ui.dialog;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class IdentityCast extends Lambda implements Function1 {

   public static final IdentityCast INSTANCE = new IdentityCast(1);

   public IdentityCast(int arity) {
      super(arity);
   }

   @Override
   public Object invoke(Object state) {
      return (DialogCallbacks) state;
   }
}
