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
            Jb.e_2 bannerState = (Jb.e_2) argument;
            // A null status, ordinal 1, or any ordinal above 3 maps to Jb.c_2.b.
            app.conversation.ConnectionStatus connectionStatus = view.a.viewState.getConnectionStatus();
            if (connectionStatus == null) {
                // getClass throws on a null input. The result is always a new Jb.e_2, and the
                // input's content is not used.
                bannerState.getClass();
                return new Jb.e_2(Jb.c_2.b);
            }
            switch (connectionStatus.ordinal()) {
            case 0:
                bannerState.getClass();
                return new Jb.e_2(Jb.c_2.c);
            case 2:
                bannerState.getClass();
                return new Jb.e_2(Jb.c_2.e);
            case 3:
                bannerState.getClass();
                return new Jb.e_2(Jb.c_2.d);
            default:
                bannerState.getClass();
                return new Jb.e_2(Jb.c_2.b);
                
            }
            
        case 1:
            Jb.b_2 bannerRendering = (Jb.b_2) argument;
            bannerRendering.getClass();
            A7.c_2 bannerBuilder = new A7.c_2(2);
            bannerBuilder.c = bannerRendering.a;
            // d holds the old status only briefly before it is replaced by the type-0 mapping. b
            // is forced to false.
            Jb.e_2 currentStatus = (Jb.e_2) (bannerBuilder.d = bannerRendering.c);
            bannerBuilder.b = false;
            bannerBuilder.d = (Jb.e_2) new ConversationsListMapper(view, 0).invoke(currentStatus);
            return new Jb.b_2(bannerBuilder);
        case 2:
            Tb.b_2 headerState = (Tb.b_2) argument;
            ConversationsListScreenState conversations = view.a.viewState;
            String title = conversations.getTitle();
            // Title, c and the parsed URI come from the view state, not from the incoming item.
            // Uri.parse throws on a null string.
            Uri parse = Uri.parse(conversations.getLogoUrl());
            theme.ChatDetails chatDetails = view.a.viewState.getColorTheme();
            // All three colors are null without a colour theme.
            Integer firstColor = chatDetails != null ? Integer.valueOf(chatDetails.a) : null;
            theme.ChatDetails chatDetails2 = view.a.viewState.getColorTheme();
            Integer secondColor = chatDetails2 != null ? Integer.valueOf(chatDetails2.a) : null;
            theme.ChatDetails chatDetails3 = view.a.viewState.getColorTheme();
            Integer thirdColor = chatDetails3 != null ? Integer.valueOf(chatDetails3.b) : null;
            headerState.getClass();
            return new Tb.b_2(title, conversations.getDescription(), parse, firstColor, secondColor, thirdColor);
        case 3:
            Tb.a_2 headerRendering = (Tb.a_2) argument;
            headerRendering.getClass();
            Lb.b_2 headerBuilder = new Lb.b_2(16);
            headerBuilder.b = headerRendering.a;
            Tb.b_2 currentHeaderState = (Tb.b_2) (headerBuilder.c = headerRendering.b);
            headerBuilder.c = (Tb.b_2) new ConversationsListMapper(view, 2).invoke(currentHeaderState);
            // onRetry overwrites the b copied from the input's a just above.
            headerBuilder.b = view.a.onRetry;
            return new Tb.a_2(headerBuilder);
        case 4:
            rb.h_2 listState = (rb.h_2) argument;
            // The list state keeps its own b but takes list g from the current view state.
            final List conversationsList = view.a.viewState.getConversations();
            return new rb.h_2(listState.b, conversationsList);
        case 5:
            rb.k listRendering = (rb.k) argument;
            listRendering.getClass();
            F1_2 listBuilder = new F1_2(14);
            listBuilder.a = listRendering.a;
            listBuilder.b = listRendering.b;
            rb.h_2 currentListState = (rb.h_2) (listBuilder.d = listRendering.d);
            ConversationsListCallbacks callbacks = view.a;
            // Callbacks overwrite the values copied from listRendering.a and listRendering.b. c is set only from
            // callbacks.
            listBuilder.b = callbacks.onMessage;
            listBuilder.a = callbacks.onSelect;
            listBuilder.c = callbacks.onLoad;
            
            listBuilder.d = (rb.h_2) new ConversationsListMapper(view, 4).invoke(currentListState);
            return new rb.k(listBuilder);
        default:
            bc.a_2 state = (bc.a_2) argument;
            // Status k and the view go to A2.C_2 with 20, which rebuilds the state's b.
            ConversationsListStatus conversationsListStatus = view.a.viewState.getConversationsListState();
            state.getClass();
            a5.l autoBuilder = new a5.l(3);
            bc.b_2 currentState = (bc.b_2) (autoBuilder.b = state.a);
            autoBuilder.b = (bc.b_2) new A2.C_2(20, conversationsListStatus, view).invoke(currentState);
            return new bc.a_2(autoBuilder);
            
        }
        
    }
}
