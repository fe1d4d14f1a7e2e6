package app.conversation2;

import app.api.ApiRequest;
import app.api.ApiResponse;
import app.api.ApiResponseKt;
import app.conversation.state.PreparePushTokenAction;
import app.conversation.state.ClientStorage;
import app.conversation.state.MessageRequest;
import app.model.AttachmentData;
import app.model.ConversationActionType;
import app.network.AppUserService;
import app.result.Failure;
import app.result.Success;
import app.settings.SettingsLoader;
import auth.AuthApi;
import cache.CacheHolder;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import messaging.MessagingStateBuilder;
import model.DeliveryStatus;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import state.MessageRecord;
import zendesk.conversationkit.android.internal.rest.model.ClientDto;
import zendesk.android.settings.internal.model.SettingsDto;
import zendesk.conversationkit.android.model.Conversation;
import zendesk.conversationkit.android.model.ConversationsPagination;
import zendesk.conversationkit.android.model.Message;
import zendesk.conversationkit.android.model.MessageContent;
import zendesk.conversationkit.android.model.Participant;
import zendesk.conversationkit.android.model.User;

/**
 * The app user's conversations: on the conversation server through [api], and cached by id in
 * [cache] on the storage dispatcher. Each suspending method keeps its state in its own frame
 * (a ...Continuation of this package) and re-enters from it when the call it waited for resumes.
 * The session (the app and the app user) starts with startSession and createUser(), or a
 * login through [users]; the app user is kept in the cache's storage under "USER", so that it
 * outlives the process. This device's client (its id and visit type in [clientStorage], the host's info
 * in [identity], the push token) goes to the server with the user.
 */
public final class ConversationRepository {
    private static final String RESUMED_TOO_EARLY = "call to 'resume' before 'invoke' with coroutine";

    public final AuthApi api;
    public final SettingsLoader settings;
    public final CacheHolder cache;
    public final CoroutineDispatcher dispatcher;
    public final AppUserService users;
    public final ClientStorage clientStorage;
    public final MessagingStateBuilder identity;

    /** The app of the channel, once the settings are loaded. */
    public volatile String appId;
    /** The app user, once created, fetched or logged in; set through keep. */
    public volatile User user;
    /** The device's push token, which this device's client carries. */
    public volatile String pushToken;
    /** The unread count of each conversation; onUnread gets the total when it changes. */
    public final Map<String, Integer> unread = new ConcurrentHashMap<>();
    public volatile Function1<Integer, Object> onUnread;
    /** Gets each user that becomes the session's (null: the session ended). */
    public volatile Function1<User, Object> onUser;

    public ConversationRepository(AuthApi api, AppUserService users, SettingsLoader settings, CacheHolder cache, CoroutineDispatcher dispatcher,
                                  ClientStorage clientStorage, MessagingStateBuilder identity) {
        this.api = api;
        this.users = users;
        this.settings = settings;
        this.cache = cache;
        this.dispatcher = dispatcher;
        this.clientStorage = clientStorage;
        this.identity = identity;
    }

    /** Makes a user the session's, and stores it (none: forgets the stored one). */
    public User keep(User user) {
        cache.store.put("USER", User.class, this.user = user);
        if (onUser != null) onUser.invoke(user);
        return user;
    }

    /** Keeps a conversation's unread count; a change of it changes the total that onUnread gets. */
    private void unread(String conversationId, int count) {
        Integer before = unread.put(conversationId, count);
        if ((before == null ? 0 : before) == count || onUnread == null) return;
        int total = 0;
        for (int each : unread.values()) total += each;
        onUnread.invoke(total);
    }

    /**
     * A conversation read: its unread count is 0, in the cached conversation's own participant too
     * (as the server's conversation carries it), so that storing it again keeps it at 0.
     */
    private void read(String conversationId) {
        Conversation cached = (Conversation) cache.store.get(Conversation.class, conversationId);
        if (cached != null && cached.j != null) cache.store.put(conversationId, Conversation.class, new Conversation(cached.a,
                new Participant(cached.j.a, cached.j.b, 0), cached.l, cached.hasPrevious, cached.status, cached.isDefault));
        unread(conversationId, 0);
    }

    private static Object suspended() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** Throws a throwable as it is (the SDK's errors extend Throwable, as Kotlin throws them). */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        throw (T) error;
    }

    private String appUserId() {
        User user = this.user;
        if (user == null) throw ConversationRepository.<RuntimeException>rethrow(app.conversation.InvalidStateError.INVALID_STATE);
        return user.a;
    }

    /** Loads the channel's settings once and gives the app id. */
    public Object startSession(Continuation completion) {
        StartSessionContinuation f;
        Object r = null;
        if (completion instanceof StartSessionContinuation && ((f = (StartSessionContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new StartSessionContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                if (appId != null) return appId;
                f.label = 1;
                if ((r = settings.loadSettings(f)) == suspended()) return r;
                break;
            case 1:
                ResultKt.throwOnFailure(r = f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        if (r instanceof Failure) throw ConversationRepository.<RuntimeException>rethrow(((Failure) r).getError());
        return appId = ((SettingsDto) ((Success) r).getValue()).getAppId();
    }

    /** Creates the app user with its default conversation, and keeps it as the session's user. */
    public Object createUser(Continuation completion) {
        CreateUserContinuation f;
        Object r = null;
        if (completion instanceof CreateUserContinuation && ((f = (CreateUserContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new CreateUserContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                f.label = 1;
                if ((r = startSession(f)) == suspended()) return r;
                f.result = r;
            case 1:
                ResultKt.throwOnFailure(f.result);
                f.label = 2;
                if ((r = Clients.newUser(this, f)) == suspended()) return r;
                f.result = r;
            case 2:
                ResultKt.throwOnFailure(r = f.result);
                f.label = 3;
                if ((r = api.createUser(appId, (ApiRequest) r, f)) == suspended()) return r;
                break;
            case 3:
                ResultKt.throwOnFailure(r = f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        return keep(((ApiResponse) r).user());
    }

    /** Fetches the session's app user again, with its conversations. */
    public Object fetchUser(Continuation completion) {
        FetchUserContinuation f;
        Object r = null;
        if (completion instanceof FetchUserContinuation && ((f = (FetchUserContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new FetchUserContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                f.label = 1;
                if ((r = api.getUser(appId, appUserId(), f)) == suspended()) return r;
                break;
            case 1:
                ResultKt.throwOnFailure(r = f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        return keep(((ApiResponse) r).user());
    }

    /** Creates a conversation of the app user; a proactive message's id goes with it when given. */
    public Object createConversation(Object proactiveMessageId, Continuation completion) {
        CreateConversationContinuation f;
        Object r = null;
        if (completion instanceof CreateConversationContinuation && ((f = (CreateConversationContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new CreateConversationContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                f.label = 1;
                if ((r = createConversation(appUserId(), proactiveMessageId, null, f)) == suspended()) return r;
                f.result = r;
            case 1:
                ResultKt.throwOnFailure(r = f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        return r;
    }

    /** Creates a conversation of an app user with its metadata, and caches it; the session's user takes it in. */
    public Object createConversation(Object appUserId, Object proactiveMessageId, Object metadata, Continuation completion) {
        ConversationPersistContinuation f;
        Object r = null;
        if (completion instanceof ConversationPersistContinuation && ((f = (ConversationPersistContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new ConversationPersistContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                f.api = api;
                f.label = 1;
                r = f.api.createConversation(appId, (String) appUserId,
                        new ApiRequest(null, null, null, (Map) metadata, (Integer) proactiveMessageId), f);
                if (r == suspended()) return r;
                f.result = r;
            case 1:
                ResultKt.throwOnFailure(r = f.result);
                f.label = 2;
                if ((r = storeConversation(((ApiResponse) r).conversation(), f)) == suspended()) return r;
                break;
            case 2:
                ResultKt.throwOnFailure(r = f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        User user = this.user;
        Conversation created = (Conversation) r;
        if (user != null && user.a.equals(created.j.b)) {
            List<Conversation> conversations = new ArrayList<>(user.conversations);
            conversations.add(created);
            keep(new User(user.a, conversations));
        }
        return r;
    }

    /** A conversation from the cache, else from the server. */
    public Object getConversation(Object conversationId, Continuation completion) {
        GetConversationContinuation f;
        Object r = null;
        if (completion instanceof GetConversationContinuation && ((f = (GetConversationContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new GetConversationContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                f.key = (String) conversationId;
                f.label = 1;
                if ((r = BuildersKt.withContext(dispatcher, new CachedConversationLookup(cache, f.key, null), f)) == suspended()) return r;
                f.result = r;
            case 1:
                ResultKt.throwOnFailure(r = f.result);
                if ((f.value = r) != null) return r;
                f.label = 2;
                if ((r = fetchConversation(f.key, f)) == suspended()) return r;
                break;
            case 2:
                ResultKt.throwOnFailure(r = f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        return r;
    }

    /**
     * Fetches a conversation with its latest messages from the server, and caches it with what the
     * cache held of it that the server's page lacks (see latest), so that a fetch (the list's, on
     * each event) keeps the older pages loaded and a message that failed.
     */
    public Object fetchConversation(Object conversationId, Continuation completion) {
        SyncConversationContinuation f;
        Object r = null;
        if (completion instanceof SyncConversationContinuation && ((f = (SyncConversationContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new SyncConversationContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                f.label = 1;
                if ((r = api.getConversation(appId, (String) conversationId, f)) == suspended()) return r;
                f.result = r;
            case 1:
                ResultKt.throwOnFailure(r = f.result);
                f.conversation = ((ApiResponse) r).conversation();
                f.label = 2;
                if ((r = BuildersKt.withContext(dispatcher, new CachedConversationLookup(cache, ((Conversation) f.conversation).a, null), f)) == suspended()) return r;
                f.result = r;
            case 2:
                ResultKt.throwOnFailure(r = f.result);
                f.conversation = latest((Conversation) r, (Conversation) f.conversation);
                f.label = 3;
                if ((r = storeConversation(f.conversation, f)) == suspended()) return r;
                break;
            case 3:
                ResultKt.throwOnFailure(f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        return f.conversation;
    }

    /**
     * A conversation's latest page with the cached messages that it lacks: those not sent (pending
     * or failed) from the page's oldest on, those newer than the page's newest (stored, or pushed,
     * after the page was made: a sent one brings the cache's participant, with its unread count),
     * and, where the cache reaches the page (holds its oldest message), the older ones, with the
     * cache's hasPrevious.
     */
    private static Conversation latest(Conversation cached, Conversation page) {
        if (cached == null) return page;
        double oldest = page.l.isEmpty() ? Double.NEGATIVE_INFINITY : page.l.get(0).f;
        double newest = page.l.isEmpty() ? Double.NEGATIVE_INFINITY : page.l.get(page.l.size() - 1).f;
        String first = page.l.isEmpty() ? null : page.l.get(0).a;
        boolean reached = false;
        for (Message message : cached.l) reached |= message.a.equals(first);
        List<Message> messages = new ArrayList<>(page.l);
        boolean older = false, newer = false;
        for (Message message : cached.l) {
            boolean inPage = false;
            for (Message other : page.l) inPage |= other.a.equals(message.a);
            if (inPage || (message.f < oldest ? !reached : message.status == DeliveryStatus.SENT && message.f <= newest)) continue;
            messages.add(message);
            older |= message.f < oldest;
            newer |= message.f > newest && message.status == DeliveryStatus.SENT;
        }
        messages.sort((a, b) -> Double.compare(a.f, b.f));
        return new Conversation(page.a, newer ? cached.j : page.j, messages, older ? cached.hasPrevious : page.hasPrevious, page.status, page.isDefault);
    }

    /** Writes a conversation into the cache and gives it back. */
    public Object storeConversation(Object conversation, Continuation completion) {
        ConversationStoreContinuation f;
        Object r = null;
        if (completion instanceof ConversationStoreContinuation && ((f = (ConversationStoreContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new ConversationStoreContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                f.conversation = (Conversation) conversation;
                unread(f.conversation.a, f.conversation.j == null ? 0 : f.conversation.j.c);
                f.label = 1;
                if ((r = BuildersKt.withContext(dispatcher, new StoreConversationAction(cache, f.conversation, null), f)) == suspended()) return r;
                break;
            case 1:
                ResultKt.throwOnFailure(f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        return f.conversation;
    }

    /** Merges a conversation into the cached one (the messages of both, by id) and stores it. */
    public Object upsertConversation(Object conversation, Continuation completion) {
        ConversationUpsertContinuation f;
        Object r = null;
        if (completion instanceof ConversationUpsertContinuation && ((f = (ConversationUpsertContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new ConversationUpsertContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                f.conversation = (Conversation) conversation;
                f.conversationId = f.conversation.a;
                f.label = 1;
                if ((r = BuildersKt.withContext(dispatcher, new CachedConversationLookup(cache, f.conversationId, null), f)) == suspended()) return r;
                f.result = r;
            case 1:
                ResultKt.throwOnFailure(r = f.result);
                f.conversation = merge((Conversation) r, f.conversation);
                f.label = 2;
                if ((r = storeConversation(f.conversation, f)) == suspended()) return r;
                break;
            case 2:
                ResultKt.throwOnFailure(f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        return f.conversation;
    }

    /** The newer conversation (its page's hasPrevious) with the older one's messages that it lacks, oldest first. */
    private static Conversation merge(Conversation older, Conversation newer) {
        if (older == null) return newer;
        List<Message> messages = new ArrayList<>();
        for (Message message : older.l) {
            boolean kept = true;
            for (Message other : newer.l) kept &= !other.a.equals(message.a);
            if (kept) messages.add(message);
        }
        messages.addAll(newer.l);
        messages.sort((a, b) -> Double.compare(a.f, b.f));
        return new Conversation(newer.a, newer.j, messages, newer.hasPrevious, newer.status, newer.isDefault);
    }

    /**
     * Sends a PreparePushTokenAction's token to the server: this device's client, with the token,
     * replaces the app user's client of its id.
     */
    public Object sendPushToken(Object action, Continuation completion) {
        PushTokenContinuation f;
        Object r = null;
        if (completion instanceof PushTokenContinuation && ((f = (PushTokenContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new PushTokenContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                f.action = (PreparePushTokenAction) action;
                pushToken = f.action.getPushToken();
                f.label = 1;
                if ((r = Clients.client(this, f)) == suspended()) return r;
                f.result = r;
            case 1:
                ResultKt.throwOnFailure(r = f.result);
                ClientDto client = (ClientDto) r;
                f.label = 2;
                if ((r = api.updateClient(appId, appUserId(), client.getId(), new ApiRequest(null, null, null, null, null, client), f)) == suspended()) return r;
                break;
            case 2:
                ResultKt.throwOnFailure(f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        return Unit.INSTANCE;
    }

    /** A page of the app user's conversations from the given offset. */
    public Object listConversations(Object offset, Continuation completion) {
        ConversationListContinuation f;
        Object r = null;
        if (completion instanceof ConversationListContinuation && ((f = (ConversationListContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new ConversationListContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                f.label = 1;
                if ((r = api.listConversations(appId, appUserId(), (Integer) offset, f)) == suspended()) return r;
                break;
            case 1:
                ResultKt.throwOnFailure(r = f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        return ((ApiResponse) r).page();
    }

    /** A page of conversations, each of them cached with what the cache held of it (see latest). */
    public Object fetchConversations(int offset, Continuation completion) {
        FetchConversationsContinuation f;
        Object r = null;
        if (completion instanceof FetchConversationsContinuation && ((f = (FetchConversationsContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new FetchConversationsContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                f.label = 1;
                if ((r = listConversations(offset, f)) == suspended()) return r;
                break;
            case 1:
                ResultKt.throwOnFailure(r = f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        for (Conversation conversation : ((ConversationsPagination) r).a) {
            Conversation kept = latest((Conversation) cache.store.get(Conversation.class, conversation.a), conversation);
            unread(kept.a, kept.j == null ? 0 : kept.j.c);
            cache.store.put(kept.a, Conversation.class, kept);
        }
        return r;
    }

    /** The page of a conversation's messages before a time (epoch seconds), merged into the cached conversation. */
    public Object fetchMessages(Object conversationId, double beforeTimestamp, Continuation completion) {
        FetchMessagesContinuation f;
        Object r = null;
        if (completion instanceof FetchMessagesContinuation && ((f = (FetchMessagesContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new FetchMessagesContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                f.label = 1;
                if ((r = api.getMessages(appId, (String) conversationId, beforeTimestamp, f)) == suspended()) return r;
                f.result = r;
            case 1:
                ResultKt.throwOnFailure(r = f.result);
                f.label = 2;
                if ((r = upsertConversation(((ApiResponse) r).conversation(), f)) == suspended()) return r;
                break;
            case 2:
                ResultKt.throwOnFailure(r = f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        return r;
    }

    /** Sends a message (a pair of the conversation id and the request); the server's copy of it comes back. */
    public Object sendMessage(Object request, Continuation completion) {
        SendMessageContinuation f;
        Object r = null;
        if (completion instanceof SendMessageContinuation && ((f = (SendMessageContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new SendMessageContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                kotlin.Pair pair = (kotlin.Pair) request;
                f.conversationId = (String) pair.getFirst();
                f.messageRequest = (MessageRequest) pair.getSecond();
                f.label = 1;
                if ((r = api.sendMessage(appId, f.conversationId, ApiResponseKt.messageRequest(appUserId(), f.messageRequest.message), f)) == suspended()) return r;
                break;
            case 1:
                ResultKt.throwOnFailure(r = f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        return ((ApiResponse) r).message();
    }

    /** Uploads a file into a conversation as a message of the app user. */
    public Object uploadFile(Object attachment, Object unused, Continuation completion) {
        UploadFileContinuation f;
        Object r = null;
        if (completion instanceof UploadFileContinuation && ((f = (UploadFileContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new UploadFileContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                AttachmentData data = (AttachmentData) attachment;
                File file = new File(data.getPath());
                MultipartBody.Part part = MultipartBody.Part.createFormData("source", file.getName(),
                        RequestBody.create(file, MediaType.get(data.getMimeType())));
                f.label = 1;
                if ((r = api.uploadFile(appId, data.getConversationId(), appUserId(), part, f)) == suspended()) return r;
                break;
            case 1:
                ResultKt.throwOnFailure(r = f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        return ((ApiResponse) r).message();
    }

    /** Sends an attachment of a message's content; only file uploads go this way. */
    public Object sendAttachment(Object attachment, Continuation completion) {
        AttachmentContinuation f;
        Object r = null;
        if (completion instanceof AttachmentContinuation && ((f = (AttachmentContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new AttachmentContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                f.label = 1;
                if ((r = uploadFile(attachment, null, f)) == suspended()) return r;
                break;
            case 1:
                ResultKt.throwOnFailure(r = f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        return r;
    }

    /** Tells a conversation's participants of the user's activity (a pair of the type and the conversation id). */
    public Object sendActivity(Object activity, Continuation completion) {
        SendActivityContinuation f;
        Object r = null;
        if (completion instanceof SendActivityContinuation && ((f = (SendActivityContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new SendActivityContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                kotlin.Pair pair = (kotlin.Pair) activity;
                if (pair.getFirst() == ConversationActionType.CONVERSATION_READ) read((String) pair.getSecond());
                f.label = 1;
                r = api.sendActivity(appId, (String) pair.getSecond(),
                        new ApiRequest(appUserId(), ((ConversationActionType) pair.getFirst()).name(), null, null, null), f);
                if (r == suspended()) return r;
                break;
            case 1:
                ResultKt.throwOnFailure(f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        return Unit.INSTANCE;
    }

    /** Marks a conversation read by the app user. */
    public Object markRead(Object conversationId, Continuation completion) {
        MarkReadContinuation f;
        Object r = null;
        if (completion instanceof MarkReadContinuation && ((f = (MarkReadContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new MarkReadContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                f.label = 1;
                if ((r = sendActivity(new kotlin.Pair(ConversationActionType.CONVERSATION_READ, conversationId), f)) == suspended()) return r;
                break;
            case 1:
                ResultKt.throwOnFailure(f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        return Unit.INSTANCE;
    }

    /** Replaces a conversation's metadata (a pair of its id and the map) and caches the answer. */
    public Object updateMetadata(Object metadata, Continuation completion) {
        MetadataContinuation f;
        Object r = null;
        if (completion instanceof MetadataContinuation && ((f = (MetadataContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new MetadataContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                kotlin.Pair pair = (kotlin.Pair) metadata;
                f.label = 1;
                r = api.updateConversation(appId, (String) pair.getFirst(), new ApiRequest(null, null, null, (Map) pair.getSecond(), null), f);
                if (r == suspended()) return r;
                f.result = r;
            case 1:
                ResultKt.throwOnFailure(r = f.result);
                f.label = 2;
                if ((r = upsertConversation(((ApiResponse) r).conversation(), f)) == suspended()) return r;
                break;
            case 2:
                ResultKt.throwOnFailure(r = f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        return r;
    }

    /**
     * Answers a proactive message (a pair of its id and the conversation id): the server adds the
     * referral to the conversation, and the conversation comes back.
     */
    public Object sendProactiveMessage(Object referral, Continuation completion) {
        ConversationUpdateContinuation f;
        Object r = null;
        if (completion instanceof ConversationUpdateContinuation && ((f = (ConversationUpdateContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new ConversationUpdateContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                kotlin.Pair pair = (kotlin.Pair) referral;
                f.conversationId = (String) pair.getSecond();
                f.api = api;
                f.label = 1;
                r = f.api.updateConversation(appId, f.conversationId, new ApiRequest(appUserId(), null, null, null, (Integer) pair.getFirst()), f);
                if (r == suspended()) return r;
                f.result = r;
            case 1:
                ResultKt.throwOnFailure(r = f.result);
                f.label = 2;
                if ((r = fetchConversation(f.conversationId, f)) == suspended()) return r;
                break;
            case 2:
                ResultKt.throwOnFailure(r = f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        return r;
    }

    /** The id of the app user's default conversation; one is created when there is none. */
    public Object resolveConversationId(Object proactiveMessageId, Continuation completion) {
        ConversationIdContinuation f;
        Object r = null;
        if (completion instanceof ConversationIdContinuation && ((f = (ConversationIdContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new ConversationIdContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                appUserId();
                for (Conversation conversation : user.conversations) if (conversation.isDefault) f.conversationId = conversation.a;
                if (f.conversationId != null) return f.conversationId;
                f.label = 1;
                if ((r = createConversation(proactiveMessageId, f)) == suspended()) return r;
                break;
            case 1:
                ResultKt.throwOnFailure(r = f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        return ((Conversation) r).a;
    }

    /** Deletes a message (its record: the conversation's id and its own) on the server; the conversation leaves the cache. */
    public Object deleteMessage(Object message, Continuation completion) {
        DeleteMessageContinuation f;
        Object r = null;
        if (completion instanceof DeleteMessageContinuation && ((f = (DeleteMessageContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new DeleteMessageContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                f.messageRecord = (MessageRecord) message;
                f.label = 1;
                if ((r = api.deleteMessage(appId, f.messageRecord.conversationId, f.messageRecord.messageId, f)) == suspended()) return r;
                f.result = r;
            case 1:
                ResultKt.throwOnFailure(f.result);
                f.label = 2;
                r = BuildersKt.withContext(dispatcher, new RemoveCachedConversationAction(cache, f.messageRecord.conversationId, null), f);
                if (r == suspended()) return r;
                break;
            case 2:
                ResultKt.throwOnFailure(f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        return Unit.INSTANCE;
    }

    /** The text of a conversation's latest message, which a notification of a proactive message shows. */
    public Object getProactiveMessageText(Object conversationId, Continuation completion) {
        ProactiveMessageTextContinuation f;
        Object r = null;
        if (completion instanceof ProactiveMessageTextContinuation && ((f = (ProactiveMessageTextContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new ProactiveMessageTextContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                f.label = 1;
                if ((r = getConversation(conversationId, f)) == suspended()) return r;
                break;
            case 1:
                ResultKt.throwOnFailure(r = f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        List<Message> messages = ((Conversation) r).l;
        MessageContent content = messages.isEmpty() ? null : messages.get(messages.size() - 1).g;
        return content instanceof MessageContent.Text ? ((MessageContent.Text) content).b : null;
    }

    /** Ends the session: the app user's conversations leave the cache, and the user is forgotten. */
    public Object endSession(Continuation completion) {
        EndSessionContinuation f;
        Object r = null;
        if (completion instanceof EndSessionContinuation && ((f = (EndSessionContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            f.label -= Integer.MIN_VALUE;
        } else {
            f = new EndSessionContinuation(this, completion);
        }
        switch (f.label) {
            case 0:
                ResultKt.throwOnFailure(f.result);
                final User ended = user;
                keep(null);
                if (ended == null) return Unit.INSTANCE;
                f.label = 1;
                kotlin.jvm.functions.Function2<Object, Object, Object> forget = (scope, c) -> {
                    for (Conversation conversation : ended.conversations) cache.store.remove(conversation.a);
                    return Unit.INSTANCE;
                };
                if ((r = BuildersKt.withContext(dispatcher, forget, f)) == suspended()) return r;
                break;
            case 1:
                ResultKt.throwOnFailure(f.result);
                break;
            default:
                throw new IllegalStateException(RESUMED_TOO_EARLY);
        }
        return Unit.INSTANCE;
    }
}
