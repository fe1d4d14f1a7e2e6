package conversations.list;

import android.net.Uri;

import com.google.android.gms.internal.measurement.F1_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView;

/**
 * State transforms for the list screen, picked by type. Some build on others: 1 uses 0, 3 uses 2,
 * and 5 uses 4.
 */
public final class ConversationsListMapper extends closures.LambdaBase implements Function1 {
    public final int type;
    public final ConversationsListScreenView view;

    public ConversationsListMapper(ConversationsListScreenView view, int type) {
        super(1);
        this.type = type;
        this.view = view;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (type) {
        case 0:
            Jb.BannerState statusHolder = (Jb.BannerState) argument;
            // A null status, ordinal 1, or any ordinal above 3 maps to Jb.BannerStatus.b.
            app.conversation.ConnectionStatus connectionStatus = view.a.viewState.getConnectionStatus();
            if (connectionStatus == null) {
                // getClass throws on a null input. The result is always a new Jb.BannerState, and the
                // input's content is not used.
                statusHolder.getClass();
                return new Jb.BannerState(Jb.BannerStatus.b);
            }
            switch (connectionStatus.ordinal()) {
            case 0:
                statusHolder.getClass();
                return new Jb.BannerState(Jb.BannerStatus.c);
            case 2:
                statusHolder.getClass();
                return new Jb.BannerState(Jb.BannerStatus.e);
            case 3:
                statusHolder.getClass();
                return new Jb.BannerState(Jb.BannerStatus.d);
            default:
                statusHolder.getClass();
                return new Jb.BannerState(Jb.BannerStatus.b);
                
            }
            
        case 1:
            Jb.BannerRendering statusHolderBuilder = (Jb.BannerRendering) argument;
            statusHolderBuilder.getClass();
            A7.BannerRenderingBuilder conversationsBuilder = new A7.BannerRenderingBuilder(2);
            conversationsBuilder.action = statusHolderBuilder.action;
            // state holds the old status only briefly before it is replaced by the type-0 mapping.
            // dismissed is forced to false.
            Jb.BannerState currentStatus = (Jb.BannerState) (conversationsBuilder.state = statusHolderBuilder.state);
            conversationsBuilder.dismissed = false;
            conversationsBuilder.state = (Jb.BannerState) new ConversationsListMapper(view, 0).invoke(currentStatus);
            return new Jb.BannerRendering(conversationsBuilder);
        case 2:
            Tb.HeaderState attachmentItem = (Tb.HeaderState) argument;
            ConversationsListScreenState conversations = view.a.viewState;
            String title = conversations.getTitle();
            // Title, description and the parsed URI come from the view state, not from the incoming item.
            // Uri.parse throws on a null string.
            Uri parse = Uri.parse(conversations.getLogoUrl());
            theme.ChatDetails chatDetails = view.a.viewState.getColorTheme();
            // All three colors are null without a colour theme.
            Integer firstColor = chatDetails != null ? Integer.valueOf(chatDetails.primaryColor) : null;
            theme.ChatDetails chatDetails2 = view.a.viewState.getColorTheme();
            Integer secondColor = chatDetails2 != null ? Integer.valueOf(chatDetails2.primaryColor) : null;
            theme.ChatDetails chatDetails3 = view.a.viewState.getColorTheme();
            Integer thirdColor = chatDetails3 != null ? Integer.valueOf(chatDetails3.onPrimaryColor) : null;
            attachmentItem.getClass();
            return new Tb.HeaderState(title, conversations.getDescription(), parse, firstColor, secondColor, thirdColor);
        case 3:
            Tb.HeaderRendering attachmentList = (Tb.HeaderRendering) argument;
            attachmentList.getClass();
            Lb.RenderingBuilder availableOptionsBuilder = new Lb.RenderingBuilder(16);
            availableOptionsBuilder.action = attachmentList.action;
            Tb.HeaderState currentItem = (Tb.HeaderState) (availableOptionsBuilder.state = attachmentList.state);
            availableOptionsBuilder.state = (Tb.HeaderState) new ConversationsListMapper(view, 2).invoke(currentItem);
            // onRetry overwrites the action copied from the input just above.
            availableOptionsBuilder.action = view.a.onRetry;
            return new Tb.HeaderRendering(availableOptionsBuilder);
        case 4:
            rb.ListState header = (rb.ListState) argument;
            // The state keeps its own header but takes the rows from the current view state.
            final List conversationsList = view.a.viewState.getConversations();
            return new rb.ListState(header.header, conversationsList);
        case 5:
            rb.ListRendering k = (rb.ListRendering) argument;
            k.getClass();
            F1_2 availableSharingBuilder = new F1_2(14);
            availableSharingBuilder.a = k.onRowTap;
            availableSharingBuilder.b = k.onRowAction;
            rb.ListState currentHeader = (rb.ListState) (availableSharingBuilder.d = k.state);
            ConversationsListCallbacks callbacks = view.a;
            // Callbacks overwrite the values copied from k.onRowTap and k.onRowAction. c is set only from
            // callbacks.
            availableSharingBuilder.b = callbacks.onMessage;
            availableSharingBuilder.a = callbacks.onSelect;
            availableSharingBuilder.c = callbacks.onLoad;
            
            availableSharingBuilder.d = (rb.ListState) new ConversationsListMapper(view, 4).invoke(currentHeader);
            return new rb.ListRendering(availableSharingBuilder);
        default:
            bc.LoadStateRendering state = (bc.LoadStateRendering) argument;
            // The status and the view go to A2.RenderingStateMapper with 20, which rebuilds the state.
            ConversationsListStatus conversationsListStatus = view.a.viewState.getConversationsListState();
            state.getClass();
            a5.LoadStateRenderingBuilder autoBuilder = new a5.LoadStateRenderingBuilder(3);
            bc.LoadState currentState = (bc.LoadState) (autoBuilder.state = state.state);
            autoBuilder.state = (bc.LoadState) new A2.RenderingStateMapper(20, conversationsListStatus, view).invoke(currentState);
            return new bc.LoadStateRendering(autoBuilder);
            
        }
        
    }
}
