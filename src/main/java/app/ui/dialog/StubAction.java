/*
 * Function0 with two shared instances, LOG_ON with mode 0 and LOG_OFF with mode 1. invoke reads
 * Config.value and returns Unit.INSTANCE in either branch, so both instances act alike.
 */
package app.ui.dialog;

import kotlin.jvm.internal.Lambda;
import app.config.Config;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StubAction extends Lambda implements Function0 {

   public static final StubAction LOG_ON = new StubAction(0, 0);
   public static final StubAction LOG_OFF = new StubAction(0, 1);

   public final int mode;

   public StubAction(int arity, int mode) {
      super(arity);
      this.mode = mode;
   }

   @Override
   public Object invoke() {
      switch (mode) {
         case 0: {
            int unused = Config.value;
            return Unit.INSTANCE;
         }
         // Any mode other than 0 lands here.
         default: {
            int unused = Config.value;
            return Unit.INSTANCE;
         }
      }
   }
}
