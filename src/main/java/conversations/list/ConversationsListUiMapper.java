package conversations.list;

import android.content.Context;

import com.google.android.gms.internal.measurement.W1_2;

import kotlin.jvm.functions.Function1;

import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView;

/**
 * UI transforms for the list screen. Types 1 and 3 run types 0 and 2 on their nested value, and
 * every type above 3 takes the navigation branch.
 */
public final class ConversationsListUiMapper extends kotlin.jvm.internal.Lambda implements Function1 {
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
     * Always type 3. Argument order here is the reverse of the three-argument constructor.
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
            Ib.c_2 buttonState = (Ib.c_2) argument;
            String string = context.getString(2131886550);
            theme.ChatDetails chatDetails = view.a.viewState.getColorTheme();
            // The colors are null without a colour theme.
            Integer firstColor = chatDetails != null ? Integer.valueOf(chatDetails.e) : null;
            
            final boolean isMultiConversationMode = view.a.viewState.getCreateConversationState() == 3;
            theme.ChatDetails secondDetails = view.a.viewState.getColorTheme();
            Integer secondColor = secondDetails != null ? Integer.valueOf(secondDetails.g) : null;
            theme.ChatDetails thirdDetails = view.a.viewState.getColorTheme();
            Integer thirdColor = thirdDetails != null ? Integer.valueOf(thirdDetails.g) : null;
            buttonState.getClass();
            return new Ib.c_2(string, isMultiConversationMode, firstColor, secondColor, thirdColor);
        case 1:
            W1_2 fieldBuilder = ((Ib.b_2) argument).a();
            // Button state c is rewritten by type 0. b becomes a ConversationsListButtonAction with id 0, replacing the
            // input's handler.
            fieldBuilder.c = (Ib.c_2) new ConversationsListUiMapper(context, view, 0).invoke((Ib.c_2) fieldBuilder.c);
            fieldBuilder.b = new ConversationsListButtonAction(view, 0);
            return new Ib.b_2(fieldBuilder);
        case 2:
            Ob.c_2 specialFields = (Ob.c_2) argument;
            Context dialogContext = context;
            String titleText = dialogContext.getString(2131886551);
            String messageText = dialogContext.getString(2131886552);
            int firstTint = androidx.core.content.ContextCompat.getColor(dialogContext, 2131100706);
            int secondTint = androidx.core.content.ContextCompat.getColor(dialogContext, 2131100717);
            int thirdTint = androidx.core.content.ContextCompat.getColor(dialogContext, 2131100717);
            // The loading flag needs j equal to 2, while type 0 checks for 3.
            final boolean isLoading = view.a.viewState.getCreateConversationState() == 2;
            // Texts and tints are read from the context on every call, so they follow the current
            // configuration.
            return Ob.c_2.a(specialFields, titleText, messageText, isLoading, firstTint, secondTint, thirdTint);
        case 3:
            Ob.b_2 dialogCallbacks = (Ob.b_2) argument;
            dialogCallbacks.getClass();
            A2.m_2 callbacksBuilder = new A2.m_2(23);
            callbacksBuilder.c = dialogCallbacks.b;
            Ob.c_2 currentFields = (Ob.c_2) (callbacksBuilder.d = dialogCallbacks.c);
            callbacksBuilder.b = new ConversationsListButtonAction(view, 1);
            
            // Type 2 rewrites the fields with the same context and view as this mapper.
            callbacksBuilder.d = (Ob.c_2) new ConversationsListUiMapper(context, view, 2).invoke(currentFields);
            return new Ob.b_2(callbacksBuilder);
        default:
            Lb.c_2 navigation = (Lb.c_2) argument;
            Context navigationContext = context;
            String label = navigationContext.getString(2131886576);
            navigation.getClass();
            Lb.b_2 navigationBuilder = new Lb.b_2(0);
            navigationBuilder.b = navigation.a;
            Lb.d_2 currentNavigation = (Lb.d_2) (navigationBuilder.c = navigation.b);
            // The label is read from resources on each call and passed to A2.C_2 with 21. b
            // becomes a ConversationsListButtonAction with id 2.
            navigationBuilder.c = (Lb.d_2) new A2.C_2(21, navigationContext, label).invoke(currentNavigation);
            navigationBuilder.b = new ConversationsListButtonAction(view, 2);
            return new Lb.c_2(navigationBuilder);
            
        }
        
    }
}
