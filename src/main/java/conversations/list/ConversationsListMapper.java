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
public final class ConversationsListMapper extends kotlin.jvm.internal.Lambda implements Function1 {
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
            Jb.BannerState bannerState = (Jb.BannerState) argument;
            // A null status, ordinal 1, or any ordinal above 3 maps to Jb.BannerStatus.b.
            app.conversation.ConnectionStatus connectionStatus = view.rendering.viewState.getConnectionStatus();
            if (connectionStatus == null) {
                // getClass throws on a null input. The result is always a new Jb.BannerState, and the
                // input's content is not used.
                bannerState.getClass();
                return new Jb.BannerState(Jb.BannerStatus.b);
            }
            switch (connectionStatus.ordinal()) {
            case 0:
                bannerState.getClass();
                return new Jb.BannerState(Jb.BannerStatus.c);
            case 2:
                bannerState.getClass();
                return new Jb.BannerState(Jb.BannerStatus.e);
            case 3:
                bannerState.getClass();
                return new Jb.BannerState(Jb.BannerStatus.d);
            default:
                bannerState.getClass();
                return new Jb.BannerState(Jb.BannerStatus.b);
                
            }
            
        case 1:
            Jb.BannerRendering bannerRendering = (Jb.BannerRendering) argument;
            bannerRendering.getClass();
            A7.BannerRenderingBuilder bannerBuilder = new A7.BannerRenderingBuilder(2);
            bannerBuilder.action = bannerRendering.action;
            // state holds the old status only briefly before it is replaced by the type-0 mapping.
            // dismissed is forced to false.
            Jb.BannerState currentStatus = (Jb.BannerState) (bannerBuilder.state = bannerRendering.state);
            bannerBuilder.dismissed = false;
            bannerBuilder.state = (Jb.BannerState) new ConversationsListMapper(view, 0).invoke(currentStatus);
            return new Jb.BannerRendering(bannerBuilder);
        case 2:
            Tb.HeaderState headerState = (Tb.HeaderState) argument;
            ConversationsListScreenState conversations = view.rendering.viewState;
            String title = conversations.getTitle();
            // Title, description and the parsed URI come from the view state, not from the incoming item.
            // Uri.parse throws on a null string.
            Uri parse = Uri.parse(conversations.getLogoUrl());
            theme.ChatDetails chatDetails = view.rendering.viewState.getColorTheme();
            // All three colors are null without a colour theme.
            Integer firstColor = chatDetails != null ? Integer.valueOf(chatDetails.primaryColor) : null;
            theme.ChatDetails chatDetails2 = view.rendering.viewState.getColorTheme();
            Integer secondColor = chatDetails2 != null ? Integer.valueOf(chatDetails2.primaryColor) : null;
            theme.ChatDetails chatDetails3 = view.rendering.viewState.getColorTheme();
            Integer thirdColor = chatDetails3 != null ? Integer.valueOf(chatDetails3.onPrimaryColor) : null;
            headerState.getClass();
            return new Tb.HeaderState(title, conversations.getDescription(), parse, firstColor, secondColor, thirdColor);
        case 3:
            Tb.HeaderRendering headerRendering = (Tb.HeaderRendering) argument;
            headerRendering.getClass();
            Lb.RenderingBuilder headerBuilder = new Lb.RenderingBuilder(16);
            headerBuilder.action = headerRendering.action;
            Tb.HeaderState currentHeaderState = (Tb.HeaderState) (headerBuilder.state = headerRendering.state);
            headerBuilder.state = (Tb.HeaderState) new ConversationsListMapper(view, 2).invoke(currentHeaderState);
            // onRetry overwrites the action copied from the input just above.
            headerBuilder.action = view.rendering.onRetry;
            return new Tb.HeaderRendering(headerBuilder);
        case 4:
            rb.ListState listState = (rb.ListState) argument;
            // The list state keeps its own header but takes the rows from the current view state.
            final List conversationsList = view.rendering.viewState.getConversations();
            return new rb.ListState(listState.header, conversationsList);
        case 5:
            rb.ListRendering listRendering = (rb.ListRendering) argument;
            listRendering.getClass();
            F1_2 listBuilder = new F1_2(14);
            listBuilder.a = listRendering.onRowTap;
            listBuilder.b = listRendering.onRowAction;
            rb.ListState currentListState = (rb.ListState) (listBuilder.d = listRendering.state);
            ConversationsListCallbacks callbacks = view.rendering;
            // Callbacks overwrite the values copied from listRendering.onRowTap and listRendering.onRowAction. c is set only from
            // callbacks.
            listBuilder.b = callbacks.onMessage;
            listBuilder.a = callbacks.onSelect;
            listBuilder.c = callbacks.onLoad;
            
            listBuilder.d = (rb.ListState) new ConversationsListMapper(view, 4).invoke(currentListState);
            return new rb.ListRendering(listBuilder);
        default:
            bc.LoadStateRendering state = (bc.LoadStateRendering) argument;
            // The status and the view go to A2.RenderingStateMapper with 20, which rebuilds the state.
            ConversationsListStatus conversationsListStatus = view.rendering.viewState.getConversationsListState();
            state.getClass();
            a5.LoadStateRenderingBuilder autoBuilder = new a5.LoadStateRenderingBuilder(3);
            bc.LoadState currentState = (bc.LoadState) (autoBuilder.state = state.state);
            autoBuilder.state = (bc.LoadState) new A2.RenderingStateMapper(20, conversationsListStatus, view).invoke(currentState);
            return new bc.LoadStateRendering(autoBuilder);
            
        }
        
    }
}
