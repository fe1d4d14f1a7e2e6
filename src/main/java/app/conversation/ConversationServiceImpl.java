package app.conversation;

import android.net.Uri;
import app.connection.ConnectionServiceImpl;
import app.conversation.state.ClearCacheAction;
import app.conversation.state.GetConversations;
import app.conversation.state.LoadMoreMessagesAction;
import app.conversation.state.LoginUserAction;
import app.conversation.state.NetworkConnectionStatusUpdate;
import app.conversation.state.NetworkStateListener;
import app.conversation.state.PersistedUserRetrieveAction;
import app.conversation.state.PrepareMessageAction;
import app.conversation.state.PreparePushTokenAction;
import app.conversation.state.ProactiveMessageReferralAction;
import app.conversation2.ConversationRepository;
import app.fields.FieldStore;
import app.fields.FieldStoreImpl;
import app.model.AttachmentData;
import app.model.ConversationActionType;
import app.options.OptionItem;
import app.push.PushToken;
import java.io.File;
import java.util.Collections;
import java.util.UUID;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import model.DeliveryStatus;
import viewmodel.ViewModelHolder;
import zendesk.conversationkit.android.model.Author;
import zendesk.conversationkit.android.model.Message;
import zendesk.conversationkit.android.model.MessageContent;
import zendesk.conversationkit.android.model.User;

/**
 * The conversation service: its calls reach the conversation server through the repository, and
 * their events reach the listeners through the store that the reducer runs in. On creation it
 * connects: the network listener is registered with the device's ConnectivityManager, and each
 * change of the network reaches the listeners as a ConnectionStatusChanged. The user that a
 * service before it stored on the device is the session's again (a UserEvent), and a change of the
 * user's unread count reaches the listeners as an UnreadCountEvent.
 */
public final class ConversationServiceImpl implements ConversationService {
    private static final String RESUMED_TOO_EARLY = "call to 'resume' before 'invoke' with coroutine";

    public final ConversationRepository repository;
    public final ConnectionServiceImpl connection;
    public final ViewModelHolder store;
    public final NetworkStateListener network;
    public final CoroutineScope scope;
    public final FieldStoreImpl fields;

    public ConversationServiceImpl(ConversationRepository repository, ConnectionServiceImpl connection, ViewModelHolder store,
                                   NetworkStateListener network, CoroutineScope scope) {
        this.repository = repository;
        this.connection = connection;
        this.store = store;
        this.network = network;
        this.scope = scope;
        this.fields = new FieldStoreImpl(store);
        launch((s, c) -> connection.connect(network, store, (Continuation) c));
        repository.onUnread = count -> {
            store.publish(Collections.singletonList(new UnreadCountEvent(count)));
            return Unit.INSTANCE;
        };
        User persisted = (User) repository.cache.store.get(User.class, "USER");
        if (persisted != null) launch((s, c) -> store.dispatch(new PersistedUserRetrieveAction(persisted), (Continuation) c));
    }

    private void launch(kotlin.jvm.functions.Function2<Object, Object, Object> block) {
        BuildersKt.launch(scope, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) block);
    }

    private static Object suspended() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public void addListener(ConversationListener listener) {
        store.addListener(listener);
    }

    @Override
    public void removeListener(ConversationListener listener) {
        store.removeListener(listener);
    }

    /** Stops following the network; the listeners get DISCONNECTED. */
    @Override
    public Object disconnect(Continuation cont) {
        DisconnectContinuation f;
        Object r = null;
        if (cont instanceof DisconnectContinuation && ((f = (DisconnectContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new DisconnectContinuation(this, cont);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                connection.disconnect();
                f.label = 1;
                if ((r = store.dispatch(new NetworkConnectionStatusUpdate(ConnectionStatus.DISCONNECTED), f)) == suspended()) return r;
                break;
            case 1:
                ResultKt.throwOnFailure(r = f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        return ((app.conversation.state.Ends) r).getResult();
    }

    /** Loads the page of a conversation's messages before a time; Success holds the conversation. */
    @Override
    public Object loadMoreMessages(String conversationId, double beforeTimestamp, Continuation cont) {
        return ServiceCalls.outcome(cont, c -> store.dispatch(new LoadMoreMessagesAction(conversationId, beforeTimestamp), c));
    }

    /** Fetches a conversation with its latest messages; Success holds it. */
    @Override
    public Object fetchConversation(String conversationId, Continuation cont) {
        return ServiceCalls.inSession(repository, cont, c -> repository.fetchConversation(conversationId, c));
    }

    /** Sends a message into a conversation; Success holds the server's copy. */
    @Override
    public Object sendMessage(Message message, String conversationId, Continuation cont) {
        return ServiceCalls.outcome(cont, c -> store.dispatch(new PrepareMessageAction(conversationId, message), c));
    }

    /** A page of the user's conversations from an offset; Success holds a ConversationsPagination. */
    @Override
    public Object loadPage(int offset, Continuation cont) {
        return ServiceCalls.outcome(cont, c -> store.dispatch(new GetConversations(offset), c));
    }

    /** Ends the user's session (a logged-in user logs out on the server): its conversations leave the cache. */
    @Override
    public Object logout(Continuation cont) {
        return ServiceCalls.outcome(cont, c -> store.dispatch(ClearCacheAction.INSTANCE, c));
    }

    @Override
    public FieldStore getStore() {
        return fields;
    }

    /** Deletes the message at an index of the user's default conversation (as fetched) on the server. */
    @Override
    public Object deleteMessage(int messageIndex, Continuation cont) {
        return ServiceCalls.deleteMessage(repository, messageIndex, cont);
    }

    /**
     * Uploads a file into a conversation: it shows at once as the user's upload, pending, as a sent
     * text does, then as the server's message (an image or a file); Success holds that message.
     * With no user, the repository's upload meets its check for one (ErrorState(InvalidStateError)).
     */
    @Override
    public Object uploadFile(AttachmentData attachment, Continuation cont) {
        if (repository.user == null) return ServiceCalls.result(cont, c -> repository.uploadFile(attachment, null, c));
        File file = new File(attachment.getPath());
        String id = UUID.randomUUID().toString();
        Message message = new Message(id, id, DeliveryStatus.PENDING, new Author(repository.user.a, null, null, null), System.currentTimeMillis() / 1000.0,
                new MessageContent.FileUpload(Uri.fromFile(file).toString(), file.getName(), file.length(), attachment.getMimeType()));
        return ServiceCalls.outcome(cont, c -> store.dispatch(new PrepareMessageAction(attachment.getConversationId(), message), c));
    }

    /** Answers a proactive message in a conversation; Success holds the conversation. */
    @Override
    public Object sendProactiveMessageReferral(Integer proactiveMessageId, String conversationId, Continuation cont) {
        return ServiceCalls.outcome(cont, c -> store.dispatch(new ProactiveMessageReferralAction(proactiveMessageId, conversationId), c));
    }

    /** Sends a text into the user's default conversation (made when there is none). */
    @Override
    public Object sendText(String text, Continuation cont) {
        SendTextContinuation f;
        Object r = null;
        if (cont instanceof SendTextContinuation && ((f = (SendTextContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new SendTextContinuation(this, cont);
        }
        try {
            switch (f.label) {
                case 0:
                    ResultKt.throwOnFailure(f.result);
                    f.text = text;
                    f.label = 1;
                    if ((r = ServiceCalls.conversationId(repository, f)) == suspended()) return r;
                    f.result = r;
                case 1:
                    ResultKt.throwOnFailure(f.conversationId = f.result);
                    String id = UUID.randomUUID().toString();
                    Message message = new Message(id, id, DeliveryStatus.PENDING, new Author(repository.user.a, null, null, null),
                            System.currentTimeMillis() / 1000.0, new MessageContent.Text(f.text, null));
                    f.label = 2;
                    if ((r = store.dispatch(new PrepareMessageAction((String) f.conversationId, message), f)) == suspended()) return r;
                    break;
                case 2:
                    ResultKt.throwOnFailure(r = f.result);
                    break;
                default:
                    throw new IllegalStateException(RESUMED_TOO_EARLY);
            }
        } catch (Throwable e) {
            return ServiceCalls.errorState(e);
        }
        return ((app.conversation.state.Ends) r).getResult();
    }

    /** Hands a proactive message's event to the listeners. */
    @Override
    public void publish(ProactiveMessageEvent event) {
        store.publish(Collections.singletonList(event));
    }

    /** Connects again; Success holds the connection status. */
    @Override
    public Object refresh(Continuation cont) {
        return ServiceCalls.outcome(cont, c -> connection.connect(network, store, c));
    }

    /**
     * Creates the user (USER_EXISTS when there is one already); with a proactive message's id, a
     * conversation that answers it too. Success holds the user.
     */
    @Override
    public Object createUser(Integer proactiveMessageId, Continuation cont) {
        CreateUserContinuation f;
        Object r = null;
        if (cont instanceof CreateUserContinuation && ((f = (CreateUserContinuation) cont).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new CreateUserContinuation(this, cont);
        }
        try {
            switch (f.label) {
                case 0:
                    ResultKt.throwOnFailure(f.result);
                    if (repository.user != null) return new ErrorState(UserExistsError.USER_EXISTS);
                    f.proactiveMessageId = proactiveMessageId;
                    f.label = 1;
                    if ((r = repository.createUser(f)) == suspended()) return r;
                    f.result = r;
                case 1:
                    ResultKt.throwOnFailure(f.user = f.result);
                    if (f.proactiveMessageId == null) break;
                    f.label = 2;
                    if ((r = repository.createConversation(f.proactiveMessageId, f)) == suspended()) return r;
                    f.result = r;
                case 2:
                    ResultKt.throwOnFailure(f.result);
                    f.label = 3;
                    if ((r = repository.fetchUser(f)) == suspended()) return r;
                    f.result = r;
                case 3:
                    ResultKt.throwOnFailure(f.user = f.result);
                    break;
                default:
                    throw new IllegalStateException(RESUMED_TOO_EARLY);
            }
        } catch (Throwable e) {
            return ServiceCalls.errorState(e);
        }
        return new Success(f.user);
    }

    /** Sends the device's push token to the server with this device's client (now, or with the user); it returns at once. */
    @Override
    public Object setPushToken(PushToken token) {
        launch((s, c) -> store.dispatch(new PreparePushTokenAction(token.getToken()), (Continuation) c));
        return Unit.INSTANCE;
    }

    /** Creates a conversation of the user (answering a proactive message when given its id). */
    @Override
    public Object createConversation(Integer proactiveMessageId, Continuation cont) {
        return ServiceCalls.inSession(repository, cont, c -> repository.createConversation(proactiveMessageId, c));
    }

    @Override
    public User getUser() {
        return repository.user;
    }

    /** Sends the user's activity (typing, read) into a conversation; the listeners get it once sent. */
    @Override
    public Object sendActivity(ConversationActionType type, String conversationId, Continuation cont) {
        return ServiceCalls.sendActivity(repository, store, type, conversationId, cont);
    }

    /** Logs the user of a JWT in; Success holds the user, a refused JWT's error comes back as ErrorState. */
    @Override
    public Object loginUser(String jwt, Continuation cont) {
        return ServiceCalls.outcome(cont, c -> store.dispatch(new LoginUserAction(jwt), c));
    }

    /** Fetches the user again; Success holds it. */
    @Override
    public Object fetchUser(Continuation cont) {
        return ServiceCalls.inSession(repository, cont, repository::fetchUser);
    }

    /** Sends the option's text as the user's reply; it returns at once. */
    @Override
    public Object selectOption(int messageIndex, OptionItem item) {
        launch((s, c) -> sendText(item.getText(), (Continuation) c));
        return Unit.INSTANCE;
    }
}
