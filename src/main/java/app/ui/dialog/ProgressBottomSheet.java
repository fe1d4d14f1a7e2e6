package app.ui.dialog;

import app.lambdas.ClickDispatcher;
import app.lambdas.HeaderBuilder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function1;

import app.async.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;

import app.theme.ThemeColors;

import app.scope.ContextScope;

import app.ui.render.DialogRenderer;

public final class ProgressBottomSheet extends BottomSheetDialog implements DialogRenderer {

   public ContextScope job;
   public final LinearLayout container;
   public DialogCallbacks viewState;
   public final TextView titleView;
   public final TextView actionView;

   public ProgressBottomSheet(Context context) {
      super(context);
      // update reads and replaces viewState, so it must exist before the first update call.
      this.viewState = new DialogCallbacks(new HeaderBuilder(23));

      // Applied to the dialog's own theme before setContentView so the inflated views pick up the
      // style and the caller's theme stays as it was; false keeps attributes already set in the theme.
      getContext().getTheme().applyStyle(2131952461, false);
      setContentView(2131493206);

      // findViewById returns null when the layout lacks an id, so update checks each view.
      this.container = (LinearLayout) findViewById(2131297303);
      this.titleView = (TextView) findViewById(2131297304);
      this.actionView = (TextView) findViewById(2131297302);

      // Applies colours, texts and listeners from the initial state right away.
      update(IdentityCast.INSTANCE);
      setCancelable(true);
   }

   @Override
   public void update(Function1 updater) {
      this.viewState = (DialogCallbacks) updater.invoke(this.viewState);
      DialogCallbacks state = this.viewState;
      SpecialFields fields = state.dialogState;

      Integer bg = fields.backgroundColor;
      // A null colour in the state falls back to the theme attribute.
      int bgColor = bg != null ? bg : ThemeColors.resolveColor(getContext(), 2130968872);

      Integer text = fields.titleColor;
      int textColor = text != null ? text : ThemeColors.resolveColor(getContext(), 2130968713);

      Integer action = fields.actionColor;
      int actionColor = action != null ? action : ThemeColors.resolveColor(getContext(), 2130968709);

      View container = this.container;
      if (container != null) container.setBackgroundColor(bgColor);

      TextView titleView = this.titleView;
      if (titleView != null) titleView.setText(fields.title);
      if (titleView != null) titleView.setTextColor(textColor);

      TextView actionView = this.actionView;
      if (actionView != null) actionView.setText(fields.actionText);
      if (actionView != null) actionView.setTextColor(actionColor);
      // Listeners are set again on every update, replacing the previous ones.
      if (actionView != null) actionView.setOnClickListener(new ClickDispatcher(2, this));

      this.setOnCancelListener(new DialogCancelListener(0, this));

      // Showing only when not already visible keeps repeated updates from launching a second
      // coroutine.
      if (fields.visible && !this.isShowing()) {
         this.show();
         ContextScope scope = CoroutineBuilders.createScope(Dispatchers.getMain());
         CoroutineBuilders.launch(scope, null, 0, new ProgressCoroutine(this, null), 3);
         // Kept so dismiss and detach from the window can cancel it.
         this.job = scope;
      }
   }

   @Override
   public final void dismiss() {
      super.dismiss();
      // Cancel, then clear; a second call finds null and does nothing.
      ContextScope j = this.job;
      if (j != null) {
         CoroutineBuilders.cancel(j);
      }
      this.job = null;
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      // Also cancels when the window goes away without dismiss being called.
      ContextScope j = this.job;
      if (j != null) {
         CoroutineBuilders.cancel(j);
      }
      this.job = null;
   }
}
