/*
 * Turns the current ConversationScreenView.rendering into the state and callback holders for the
 * banner, header, composer and message list. Each holder kind starts a builder from the previous
 * holder and overwrites its callbacks from rendering. It then rebuilds the nested state by
 * invoking a new mapper of the paired even kind on the old state. The message-list holder also
 * installs a kind 7 mapper as its seen callback. Every invoke reads view.rendering afresh, so
 * results follow the rendering the view holds at call time.
 */
package conversation;

import android.net.Uri;

import java.util.List;
import java.util.Map;

import app.functions.LambdaSwitch;
import app.conversation.ConnectionStatus;
import theme.ChatDetails;
import chat.ChatEvent;
import chat.ChatTypingEvent;
import input.InputState;
import input.InputStateBuilder;
import input.InputStateHolder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import messagelog.MessagingStateBuilder;
import messages.cells.MessageListState;
import messages.cells.MessageLogCallbacks;
import util.ArrayUtils;

import zendesk.conversationkit.android.model.Conversation;
import zendesk.conversationkit.android.model.Message;
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView;

/**
 * A one-argument function that rebuilds a part of the conversation screen from view.rendering. Kinds 0, 2,
 * 4 and 6 build state objects. Kinds 1, 3, 5 and the default copy the previous holder, replace its
 * callbacks and rebuild its state with the matching kind. Kind 7 reports the last message as seen.
 */
public final class ChatStateMapper extends Lambda implements Function1 {
    public final int kind;

    public final ConversationScreenView view;

    /**
     * kind is fixed at construction and picks the switch branch. view is only stored here, and its
     * rendering is read on each invoke.
     */
    public ChatStateMapper(ConversationScreenView conversationScreenView, int i)
    { super(1);this.kind = i;this.view = conversationScreenView; }

    @Override
    public final Object invoke(Object obj) {
        // Only kind 7 returns this value; the other kinds return new state or holder objects.
        Unit unit = Unit.INSTANCE;
        ConversationScreenView conversationScreenView = view;
        switch (kind) {
            case 0: {
                Jb.BannerState prev = (Jb.BannerState)obj;
                // This switches on the enum ordinal of ConnectionStatus {DISCONNECTED,
                // CONNECTED, CONNECTING_REALTIME, CONNECTED_REALTIME}. A null status and
                // CONNECTED give NONE.
                ConnectionStatus connectionStatus = conversationScreenView.rendering.state.connectionStatus;
                Jb.BannerStatus statusType;
                // DISCONNECTED (ordinal 0) gives BannerStatus c, CONNECTING_REALTIME (2) gives e
                // and CONNECTED_REALTIME (3) gives d.
                switch (connectionStatus == null ? -1 : connectionStatus.ordinal()) {
                    case 0:
                        statusType = Jb.BannerStatus.c;
                        break;
                    case 2:
                        statusType = Jb.BannerStatus.e;
                        break;
                    case 3:
                        statusType = Jb.BannerStatus.d;
                        break;
                    default:
                        statusType = Jb.BannerStatus.b;
                        break;
                }
                return new Jb.BannerState(statusType);
            }
            case 1: {
                Jb.BannerRendering prev = (Jb.BannerRendering)obj;
                A7.BannerRenderingBuilder builder = new A7.BannerRenderingBuilder(2);
                // The copied onReconnect is replaced below, and kind 0 ignores the status it is
                // given, so the result depends only on view.rendering.
                builder.action = prev.action;
                // This assignment seeds builder.state with the old state and keeps a reference to
                // it as the argument for the kind 0 call.
                Jb.BannerState status = (Jb.BannerState)(builder.state = prev.state);
                builder.action = conversationScreenView.rendering.onReconnect;
                builder.state = (Jb.BannerState)new ChatStateMapper(conversationScreenView, 0).invoke(status);
                return new Jb.BannerRendering(builder);
            }
            case 2: {
                Tb.HeaderState prev = (Tb.HeaderState)obj;
                ConversationScreenState state = conversationScreenView.rendering.state;
                String title = state.title;
                // Uri.parse needs a non-null toolbarImageUrl. It does not validate the string, so
                // a malformed URL still produces a Uri.
                Uri uri = Uri.parse(state.toolbarImageUrl);
                ChatDetails colorTheme = conversationScreenView.rendering.state.colorTheme;
                Integer primaryColor = colorTheme != null ? Integer.valueOf(colorTheme.primaryColor) : null;
                ChatDetails colorTheme2 = conversationScreenView.rendering.state.colorTheme;
                // primaryColor is read twice, so the fourth and fifth HeaderState arguments always
                // match. All three colors are null without a colorTheme.
                Integer primaryColor2 = colorTheme2 != null ? Integer.valueOf(colorTheme2.primaryColor) : null;
                ChatDetails colorTheme3 = conversationScreenView.rendering.state.colorTheme;
                Integer onPrimaryColor = colorTheme3 != null ? Integer.valueOf(colorTheme3.onPrimaryColor) : null;
                return new Tb.HeaderState(title, state.description, uri, primaryColor, primaryColor2, onPrimaryColor);
            }
            case 3: {
                Tb.HeaderRendering prev = (Tb.HeaderRendering)obj;
                // The builder starts as a copy of the previous header holder. Both copied values
                // are then replaced, so the result depends only on rendering.
                Lb.RenderingBuilder handler = new Lb.RenderingBuilder(16);
                handler.action = prev.action;
                Tb.HeaderState item = (Tb.HeaderState)(handler.state = prev.state);
                handler.state = (Tb.HeaderState)new ChatStateMapper(conversationScreenView, 2).invoke(item);
                // The close callback becomes the header's action and replaces the previous one.
                handler.action = conversationScreenView.rendering.onClose;
                return new Tb.HeaderRendering(handler);
            }
            case 4: {
                InputState prev = (InputState)obj;
                ChatDetails colorTheme = conversationScreenView.rendering.state.colorTheme;
                Integer actionColor = colorTheme != null ? Integer.valueOf(colorTheme.actionColor) : null;
                ChatDetails colorTheme2 = conversationScreenView.rendering.state.colorTheme;
                Integer backgroundColor = colorTheme2 != null ? Integer.valueOf(colorTheme2.backgroundColor) : null;
                ConversationScreenState state = conversationScreenView.rendering.state;
                // Input is enabled exactly when blockChatInput is false. For example,
                // blockChatInput true gives inputEnabled false whatever the attachment flags are.
                boolean inputEnabled = !state.blockChatInput;
                // The previous InputState is ignored: every argument except the fixed 4096 comes
                // from rendering.state. actionColor and backgroundColor are null without a
                // colorTheme.
                return new InputState(inputEnabled, state.cameraSupported, state.gallerySupported, state.attachmentsEnabled, state.composerVisibility, 4096, actionColor, backgroundColor, state.composerText);
            }
            case 5: {
                InputStateHolder prev = (InputStateHolder)obj;
                // prev's onAttach, onDismiss, onVote and inputState seed the builder, but all four
                // are overwritten below. onOpenLink is not copied from prev.
                InputStateBuilder helper = new InputStateBuilder(9);
                helper.onAttach = prev.onAttach;
                helper.onDismiss = prev.onDismiss;
                helper.onVote = prev.onVote;
                InputState input = (InputState)(helper.inputState = prev.inputState);
                ChatCallbacks callbacks = conversationScreenView.rendering;
                helper.onAttach = callbacks.onAttach;
                // onSendText is wired to onOpenLink and onTypingStarted to onDismiss; these
                // pairings must be kept when the callback set changes.
                helper.onOpenLink = callbacks.onSendText;
                helper.onDismiss = callbacks.onTypingStarted;
                helper.onVote = callbacks.onVote;
                // Kind 4 ignores its argument, so the composer state is rebuilt wholly from
                // rendering.state.
                helper.inputState = (InputState)new ChatStateMapper(conversationScreenView, 4).invoke(input);
                return new InputStateHolder(helper);
            }
            case 6: {
                MessageListState prev = (MessageListState)obj;
                ConversationScreenState state = conversationScreenView.rendering.state;
                // messageLog must be non-null. It becomes the new list unchanged, and its size is
                // compared with the previous list below.
                List messageLog = state.messageLog;
                boolean lastEventPending;
                // The last entry counts as pending only when it is a ChatEvent still PENDING. An
                // empty log or a last entry of another type gives false.
                if (!messageLog.isEmpty()) {
                    Object last = CollectionsKt.last(messageLog);
                    ChatEvent event = last instanceof ChatEvent ? (ChatEvent)last : null;
                    lastEventPending = event != null && event.deliveryStatus == model.DeliveryStatus.PENDING;
                } else {
                    lastEventPending = false;
                }
                // Like lastEventPending, this checks only the final entry; a typing event anywhere
                // else in the log does not count.
                boolean lastIsTyping = !messageLog.isEmpty() && CollectionsKt.last(messageLog) instanceof ChatTypingEvent;
                // 0 means no load-more status is set.
                int loadMoreStatus = conversationScreenView.rendering.state.loadMoreStatus;
                boolean loadMoreActive;
                // ArrayUtils.ordinal maps a non-zero status to an ordinal. Ordinals 0, 1 and 2
                // mark loading as active, while an unset status (-1 here) or any higher ordinal
                // does not.
                switch (loadMoreStatus == 0 ? -1 : ArrayUtils.ordinal(loadMoreStatus)) {
                    case 0:
                    case 1:
                    case 2:
                        loadMoreActive = true;
                        break;
                    default:
                        loadMoreActive = false;
                        break;
                }
                // Scrolling is forced when the previous list is empty or the screen was opened
                // from a notification. Otherwise the log must have changed size while no load is
                // active, and it must end in a pending event or a typing indicator. For example, 5
                // shown messages, a log of 6 ending in a PENDING ChatEvent and no load status give
                // true. The same case with load ordinal 1 gives false.
                boolean scrollToBottom = prev.messages.isEmpty() || conversationScreenView.rendering.state.isStartedFromNotification
                        || !loadMoreActive && prev.messages.size() != messageLog.size() && (lastEventPending || lastIsTyping);
                ChatDetails colorTheme = conversationScreenView.rendering.state.colorTheme;
                Integer messageColor = colorTheme != null ? Integer.valueOf(colorTheme.messageColor) : null;
                ChatDetails colorTheme2 = conversationScreenView.rendering.state.colorTheme;
                Integer onMessageColor = colorTheme2 != null ? Integer.valueOf(colorTheme2.onMessageColor) : null;
                // colorTheme3 comes from the state read at the start of this branch and supplies
                // five of the colors. A null theme leaves each of them null.
                ChatDetails colorTheme3 = state.colorTheme;
                Integer actionColor = colorTheme3 != null ? Integer.valueOf(colorTheme3.actionColor) : null;
                Integer onActionColor = colorTheme3 != null ? Integer.valueOf(colorTheme3.onActionColor) : null;
                Integer inboundMessageColor = colorTheme3 != null ? Integer.valueOf(colorTheme3.inboundMessageColor) : null;
                Integer systemMessageColor = colorTheme3 != null ? Integer.valueOf(colorTheme3.systemMessageColor) : null;
                ChatDetails colorTheme4 = conversationScreenView.rendering.state.colorTheme;
                Integer backgroundColor = colorTheme4 != null ? Integer.valueOf(colorTheme4.backgroundColor) : null;
                ConversationScreenState state2 = conversationScreenView.rendering.state;
                Map mapOfDisplayedForms = state2.mapOfDisplayedForms;
                Integer onBackgroundColor = colorTheme3 != null ? Integer.valueOf(colorTheme3.onBackgroundColor) : null;
                // Arguments are positional, and many are nullable Integers of the same type.
                // Reordering them would still compile but would swap colors.
                return new MessageListState(messageLog, scrollToBottom, mapOfDisplayedForms, state2.shouldAnnounceMessage, messageColor, actionColor, onActionColor, inboundMessageColor, systemMessageColor, backgroundColor, onMessageColor, onBackgroundColor);
            }
            case 7: {
                // Unboxing a null argument throws NullPointerException, so callers must pass a
                // non-null Boolean.
                boolean booleanValue = (Boolean)obj;
                Conversation conversation = conversationScreenView.rendering.state.conversation;
                // onSeen is called only when the flag is true and a conversation exists. It
                // receives field f of the last message of conversation.l.
                if (conversation != null && booleanValue) {
                    // CollectionsKt.last throws NoSuchElementException on an empty list, so
                    // conversation.l must hold at least one Message whenever the flag is true.
                    double lastMessageTime = ((Message)CollectionsKt.last(conversation.l)).f;
                    conversationScreenView.rendering.onSeen.invoke(lastMessageTime);
                }
                return unit;
            }
            default: {
                MessageLogCallbacks prev = (MessageLogCallbacks)obj;
                // The builder is first filled from prev. Every copied callback and the settings
                // value are then overwritten from rendering, and prev.listState survives only as
                // the input to kind 6.
                MessagingStateBuilder builder = new MessagingStateBuilder();
                builder.onLoadMore = prev.onLoadMore;
                builder.onSelectOption = prev.onSelectOption;
                builder.settings = prev.settings;
                builder.onSend = prev.onSend;
                builder.onResult = prev.onResult;
                builder.onSeenChanged = prev.onSeenChanged;
                builder.onViewAction = prev.onViewAction;
                MessageListState listState = (MessageListState)(builder.listState = prev.listState);
                // Unlike the other state kinds, kind 6 reads its argument: the previous list's
                // messages decide whether the new state scrolls to the bottom.
                builder.listState = (MessageListState)new ChatStateMapper(conversationScreenView, 6).invoke(listState);
                ChatCallbacks callbacks = conversationScreenView.rendering;
                builder.onLoadMore = callbacks.onLoadMore;
                builder.onSelectOption = callbacks.onSelectOption;
                builder.settings = callbacks.settings;
                builder.onCopy = callbacks.onCopy;
                builder.onFormChange = callbacks.onFormChange;
                builder.onSend = callbacks.onSend;
                // The form-submit callback is stored as onResult. onCopy and onFormChange are set
                // only from rendering, never from prev.
                builder.onResult = callbacks.onFormSubmit;
                // The new kind 7 mapper shares this view, so seen reports use the conversation
                // held by the rendering at the moment the list calls back.
                builder.onSeenChanged = new ChatStateMapper(conversationScreenView, 7);
                builder.onViewAction = new LambdaSwitch(22, conversationScreenView);
                return new MessageLogCallbacks(builder);
            }
        }
    }
}
