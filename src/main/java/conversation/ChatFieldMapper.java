/*
 * Builds the state and callbacks for a ConversationScreenView's denied-permission dialog. Kind 0
 * copies the previous SpecialFields with localized title and action text, the showDeniedPermission
 * flag and the theme colors. Kind 1 copies a DialogCallbacks, swaps in the screen's own confirm
 * and dismiss callbacks, and rebuilds its SpecialFields by running a fresh kind 0 mapper. Both
 * kinds read view.rendering when invoked, so they follow the rendering that is current at call
 * time.
 */
package conversation;

import android.content.Context;

import app.ui.dialog.DialogCallbacks;
import app.ui.dialog.SpecialFields;
import theme.ChatDetails;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.lambdas.HeaderBuilder;
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView;

public final class ChatFieldMapper extends Lambda implements Function1 {
    public final int kind;

    public final Context context;

    public final ConversationScreenView view;

    /**
     * The two constructors differ only in parameter order: (Context, view) gives kind 0 and (view,
     * Context) gives kind 1. Swapping the arguments therefore changes the behavior.
     */
    public ChatFieldMapper(Context context, ConversationScreenView conversationScreenView)
    { super(1);this.kind = 0;this.context = context;this.view = conversationScreenView; }

    public ChatFieldMapper(ConversationScreenView conversationScreenView, Context context)
    { super(1);this.kind = 1;this.view = conversationScreenView;this.context = context; }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                SpecialFields prev = (SpecialFields)obj;
                String title = context.getString(R.string.zuia_permission_denied_title);
                String message = context.getString(R.string.zuia_permission_denied_action);
                ChatDetails colorTheme = view.rendering.state.colorTheme;
                // Each color is null when the rendering has no colorTheme, so a missing theme
                // yields a dialog state with three null colors.
                Integer primaryColor = colorTheme != null ? Integer.valueOf(colorTheme.primaryColor) : null;
                ChatDetails colorTheme2 = view.rendering.state.colorTheme;
                Integer onPrimaryColor = colorTheme2 != null ? Integer.valueOf(colorTheme2.onPrimaryColor) : null;
                ChatDetails colorTheme3 = view.rendering.state.colorTheme;
                Integer actionColor = colorTheme3 != null ? Integer.valueOf(colorTheme3.actionColor) : null;
                return SpecialFields.copy(prev, title, message, view.rendering.state.showDeniedPermission, primaryColor, onPrimaryColor, actionColor);
            }
            default: {
                DialogCallbacks dialogCallbacks = (DialogCallbacks)obj;
                HeaderBuilder builder = new HeaderBuilder(23);
                builder.onConfirm = dialogCallbacks.onConfirm;
                builder.onDismiss = dialogCallbacks.onDismiss;
                // The previous dialogState is kept only as the input to the kind 0 copy below.
                SpecialFields fields = (SpecialFields)(builder.dialogState = dialogCallbacks.dialogState);
                ChatCallbacks callbacks = view.rendering;
                // onOpenSettings is used as the confirm action and onDismissDeniedPermission as the
                // dismiss action, replacing the copied ones.
                builder.onConfirm = callbacks.onOpenSettings;
                builder.onDismiss = callbacks.onDismissDeniedPermission;
                builder.dialogState = (SpecialFields)new ChatFieldMapper(context, view).invoke(fields);
                return new DialogCallbacks(builder);
            }
        }
    }
}
