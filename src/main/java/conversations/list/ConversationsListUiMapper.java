/*
 * One-argument mapper from the list screen's view state to button, dialog and navigation
 * renderings, with the branch fixed by type at construction. Types 0 and 2 build a button state
 * and a dialog state. Types 1 and 3 rebuild the matching renderings by running a fresh mapper of
 * type 0 or 2 on their current state and replacing the action. Any other type rebuilds a
 * navigation rendering. Every branch reads view.rendering when it is called, so the output follows
 * the latest view state. The two-argument constructor fixes type 3.
 */
package conversations.list;

import android.content.Context;

import com.google.android.gms.internal.measurement.W1_2;

import kotlin.jvm.functions.Function1;

import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView;

public final class ConversationsListUiMapper extends kotlin.jvm.internal.Lambda implements Function1 {
    /**
     * Picks the branch in invoke: 0 to 3 each have one, and any other value falls to the
     * navigation branch.
     */
    public final int type;
    public final Context context;
    public final ConversationsListScreenView view;

    public ConversationsListUiMapper(Context context, ConversationsListScreenView view, int id) {
        super(1);
        this.type = id;
        this.context = context;
        this.view = view;
    }

    /**
     * Same fields as the other constructor, but with the arguments in reverse order and type fixed
     * at 3, the dialog rendering branch.
     */
    public ConversationsListUiMapper(ConversationsListScreenView view, Context context) {
        super(1);
        this.type = 3;
        this.view = view;
        this.context = context;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (type) {
        case 0:
            Ib.ButtonState buttonState = (Ib.ButtonState) argument;
            // The button text is read from resources on every call, not cached.
            String string = context.getString(R.string.list_create_conversation);
            theme.ChatDetails chatDetails = view.rendering.viewState.getColorTheme();
            // The colors are null without a colour theme.
            Integer firstColor = chatDetails != null ? Integer.valueOf(chatDetails.actionColor) : null;
            
            // True only when createConversationState is exactly 3; it is passed as the second
            // ButtonState argument.
            final boolean isMultiConversationMode = view.rendering.viewState.getCreateConversationState() == 3;
            theme.ChatDetails secondDetails = view.rendering.viewState.getColorTheme();
            // secondColor and thirdColor both read onActionColor, so with a theme present they are
            // always equal.
            Integer secondColor = secondDetails != null ? Integer.valueOf(secondDetails.onActionColor) : null;
            theme.ChatDetails thirdDetails = view.rendering.viewState.getColorTheme();
            Integer thirdColor = thirdDetails != null ? Integer.valueOf(thirdDetails.onActionColor) : null;
            // getClass only forces a NullPointerException on null input; the returned state is
            // built fresh and none of the input's fields are used.
            buttonState.getClass();
            return new Ib.ButtonState(string, isMultiConversationMode, firstColor, secondColor, thirdColor);
        case 1:
            W1_2 fieldBuilder = ((Ib.ButtonRendering) argument).toBuilder();
            // Button state c is rewritten by type 0. b becomes a ConversationsListButtonAction with id 0, replacing the
            // input's handler.
            fieldBuilder.c = (Ib.ButtonState) new ConversationsListUiMapper(context, view, 0).invoke((Ib.ButtonState) fieldBuilder.c);
            fieldBuilder.b = new ConversationsListButtonAction(view, 0);
            return new Ib.ButtonRendering(fieldBuilder);
        case 2:
            Ob.DialogState specialFields = (Ob.DialogState) argument;
            String titleText = context.getString(R.string.list_create_failed_title);
            String messageText = context.getString(R.string.list_create_failed_message);
            // Dialog colors come from resources, not the theme, so they are set even without one;
            // the second and third tints both resolve zuia_color_on_danger.
            int firstTint = androidx.core.content.ContextCompat.getColor(context, R.color.zuia_color_danger);
            int secondTint = androidx.core.content.ContextCompat.getColor(context, R.color.zuia_color_on_danger);
            int thirdTint = androidx.core.content.ContextCompat.getColor(context, R.color.zuia_color_on_danger);
            // The loading flag needs createConversationState equal to 2, while type 0 checks for 3.
            final boolean isLoading = view.rendering.viewState.getCreateConversationState() == 2;
            return Ob.DialogState.copy(specialFields, titleText, messageText, isLoading, firstTint, secondTint, thirdTint);
        case 3:
            Ob.DialogRendering dialogCallbacks = (Ob.DialogRendering) argument;
            dialogCallbacks.getClass();
            A2.DialogRenderingBuilder callbacksBuilder = new A2.DialogRenderingBuilder(23);
            callbacksBuilder.onDismiss = dialogCallbacks.onDismiss;
            // The input state is stored in the builder and kept in currentFields, then replaced by
            // the type-2 result below.
            Ob.DialogState currentFields = (Ob.DialogState) (callbacksBuilder.state = dialogCallbacks.state);
            // The action always becomes a ConversationsListButtonAction with id 1, while onDismiss
            // is carried over from the input.
            callbacksBuilder.action = new ConversationsListButtonAction(view, 1);
            
            // A new type-2 mapper sharing this context and view is created on each call.
            callbacksBuilder.state = (Ob.DialogState) new ConversationsListUiMapper(context, view, 2).invoke(currentFields);
            return new Ob.DialogRendering(callbacksBuilder);
        default:
            Lb.NavigationRendering navigation = (Lb.NavigationRendering) argument;
            String label = context.getString(R.string.list_loading);
            navigation.getClass();
            Lb.RenderingBuilder navigationBuilder = new Lb.RenderingBuilder(0);
            // The input action is copied first but overwritten with id 2 below, so only the state
            // mapping uses the input.
            navigationBuilder.action = navigation.action;
            Lb.NavigationState currentNavigation = (Lb.NavigationState) (navigationBuilder.state = navigation.state);
            // The label is read from resources on each call and passed to A2.RenderingStateMapper with 21. The action
            // becomes a ConversationsListButtonAction with id 2.
            navigationBuilder.state = (Lb.NavigationState) new A2.RenderingStateMapper(21, context, label).invoke(currentNavigation);
            navigationBuilder.action = new ConversationsListButtonAction(view, 2);
            return new Lb.NavigationRendering(navigationBuilder);
            
        }
        
    }
}
