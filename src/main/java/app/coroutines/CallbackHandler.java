/*
 * Bundles several unrelated one-argument callbacks into a single Kotlin Function1. invoke switches
 * on the kind fixed at construction and reads the three untyped slots the way that kind expects.
 * Kinds 0, 2, 6 and the default treat the argument as a Throwable cause, kind 1 as a FileWriter
 * and kind 3 as a String, and all of these return Unit. Kinds 4 and 5 instead return a new
 * ChatCallbacks or QuickReplyRendering built from the argument plus the slots. Every exception
 * leaves invoke unchanged through sneakyThrow.
 */
package app.coroutines;

import android.view.ViewTreeObserver;

import java.io.FileWriter;
import java.io.Writer;

import app.quickreply.QuickReplyState;
import chat.ChatTypingEvent;
import com.google.firebase.messaging.ChatCallbacksBuilder;
import conversation.ChatCallbacks;
import conversation.ChatViewModel;
import conversation.ConversationScreenState;
import conversation.PermissionRequester;
import conversation.SendTextMessage;
import conversation.adapter.QuickReplyViewHolder;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.BufferedChannelKt;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;
import zendesk.ui.android.conversation.quickreply.QuickReplyRendering;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import zendesk.conversationkit.android.model.Conversation;

/**
 * The kind decides what first, second and third hold. Each case casts them without checking, so
 * constructor arguments must match the kind. Kind 0 is the data store's (F0.DataStoreCore) completion, 4
 * builds the conversation screen's ChatCallbacks (PermissionRequester renders through it), 5 a
 * quick-reply row's rendering (QuickReplyDelegate), 6 and the default kotlinx-coroutines' report of
 * an element not delivered.
 */
public final class CallbackHandler extends Lambda implements Function1 {

    /**
     * Selects the branch in invoke; 0 to 6 have their own case and any other value runs the
     * default branch.
     */
    public final int kind;
    /**
     * Meaning depends on kind: for example the completion callback for kind 0, the screen state
     * for kind 4, the click callback for kind 5, the undelivered element for kind 6 and the
     * element callback for the default.
     */
    public final Object first;
    /**
     * Meaning depends on kind: the DataStoreCore for kind 0, a ViewTreeObserver for kind 2, the
     * PermissionRequester for kinds 3 and 4, the helper for kind 5, a BufferedChannel for kind 6
     * and the element for the default.
     */
    public final Object second;
    /**
     * Meaning depends on kind: the Function2 run for each pending update in kind 0, the Class for
     * kind 1, the pre-draw listener for kind 2, the ChatViewModel for kinds 3 and 4, the
     * QuickReplyViewHolder for kind 5, a CoroutineScope for kind 6 and a CoroutineContext for the
     * default.
     */
    public final Object third;

    /**
     * General constructor; super(1) declares an arity of one. Kind comes last here, while the
     * other two constructors fix it themselves.
     */
    public CallbackHandler(Object first, Object second, Object third, int kind) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 0 constructor: third is always UpdateCancelHandler.INSTANCE, so each pending value
     * drained in invoke is cast to UpdateRequest and failed with the completion cause.
     */
    public CallbackHandler(Function1 onComplete, F0.DataStoreCore store) {
        super(1);
        kind = 0;
        this.first = onComplete;
        this.second = store;
        this.third = UpdateCancelHandler.INSTANCE;
    }

    /**
     * Kind 5 constructor. The argument order differs from the slots: onClick goes to first, helper
     * to second and holder to third, which matches how case 5 casts them.
     */
    public CallbackHandler(ChatTypingEvent helper, QuickReplyViewHolder holder, Function1 onClick) {
        super(1);
        kind = 5;
        this.second = helper;
        this.third = holder;
        this.first = onClick;
    }

    @Override
    public final Object invoke(Object t) {
        Throwable t2;
        try {
            switch (kind) {
                // Completion path: the callback in first sees the cause before updates.i does, and
                // only after that are pending values drained.
                case 0: {
                    t2 = (Throwable) t;
                    ((Function1) first).invoke(t2);
                    F0.DataStoreCore actor = (F0.DataStoreCore) second;
                    ((w9.g_2) actor.updates).i(t2, false);
                    Unit unit;
                    // Each call to updates.e that yields a value other than null or a w9.m_2
                    // instance passes that value and the cause to third, and the loop stops at the
                    // first null or w9.m_2 result. For example, with two queued requests and a
                    // null cause, UpdateCancelHandler runs twice and gives each ack its own
                    // CancellationException.
                    do {
                        Object e = ((w9.g_2) actor.updates).e();
                        unit = null;
                        // A w9.m_2 result is treated like null, so it ends the loop instead of
                        // reaching third.
                        if (e instanceof w9.m_2) {
                            e = null;
                        }
                        if (e != null) {
                            ((Function2) third).invoke(e, t2);
                            unit = Unit.INSTANCE;
                        }
                    } while (unit != null);
                    return Unit.INSTANCE;
                }
                // Writes the text from serializer.n, given the Class in third and the value in
                // second, into the FileWriter argument; a checked IOException from write escapes
                // through sneakyThrow.
                case 1: {
                    Writer writer = (FileWriter) t;
                    Fb.a_2 serializer = ((Gb.c_2) first).b;
                    writer.write(serializer.n((Class) third, second));
                    return Unit.INSTANCE;
                }
                // Detaches the pre-draw listener in third. A ViewTreeObserver that is no longer
                // alive throws on listener changes, so in that case the listener is removed from
                // the current observer of the view held in first.a instead.
                case 2: {
                    t2 = (Throwable) t;
                    ViewTreeObserver viewTreeObserver = (ViewTreeObserver) second;
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) third);
                    } else {
                        ((M1.e_2) first).a.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) third);
                    }
                    return Unit.INSTANCE;
                }
                // The argument is the text to send; any running typing indicator is stopped before
                // the send event reaches the view model.
                case 3: {
                    String str = (String) t;
                    String id = (String) first;
                    // A null id makes this a no-op. stopTyping is called only when isTyping() is true.
                    if (id != null) {
                        F6.ComposerTyping helper = ((PermissionRequester) second).composerTyping;
                        if (helper.isTyping()) {
                            helper.stopTyping(id);
                        }
                        SendTextMessage event = new SendTextMessage(str, null, null, id);
                        ((ChatViewModel) third).handleEvent(event);
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    ChatCallbacks callbacks = (ChatCallbacks) t;
                    ConversationScreenState state = (ConversationScreenState) first;
                    Conversation conversation = state.conversation;
                    // With no conversation in the state the id is null, and every handler below is
                    // built with that null id. For example, a conversation whose a is "c1" makes
                    // onVote, onSeen and onLoadMore all target "c1".
                    String conversationId = conversation != null ? conversation.a : null;
                    // Copies every field from callbacks first. Only state keeps a copied value, which
                    // is transformed below. All other fields are then overwritten.
                    ChatCallbacksBuilder builder = new ChatCallbacksBuilder();
                    builder.onClose = callbacks.onClose;
                    builder.onAttach = callbacks.onAttach;
                    builder.onSendText = callbacks.onSendText;
                    builder.onLoadMore = callbacks.onLoadMore;
                    builder.onSelectOption = callbacks.onSelectOption;
                    builder.onReconnect = callbacks.onReconnect;
                    builder.settings = callbacks.settings;
                    builder.onCopy = callbacks.onCopy;
                    builder.onFormChange = callbacks.onFormChange;
                    builder.onSend = callbacks.onSend;
                    builder.onFormSubmit = callbacks.onFormSubmit;
                    builder.onTypingStarted = callbacks.onTypingStarted;
                    builder.onVote = callbacks.onVote;
                    builder.onOpenSettings = callbacks.onOpenSettings;
                    builder.onDismissDeniedPermission = callbacks.onDismissDeniedPermission;
                    builder.onSeen = callbacks.onSeen;
                    builder.onTyping = callbacks.onTyping;
                    builder.state = callbacks.state;
                    // The PermissionRequester and the view model supply every replacement field.
                    // onAttach, onFormSubmit and onTypingStarted come from invoking factories on
                    // config with the conversation id.
                    PermissionRequester config = (PermissionRequester) second;
                    ChatViewModel viewModel = (ChatViewModel) third;
                    builder.onAttach = (Function1) config.onAttach.invoke(viewModel, conversationId);
                    builder.onSendText = config.onSend;
                    builder.onClose = new conversation.CloseConversationAction(conversationId, config, 1);
                    builder.onSelectOption = new jb.ConversationScreenHandler(conversationId, viewModel, 1);
                    builder.onReconnect = new T8.ReconnectHandler(21, viewModel);
                    builder.onLoadMore = new jb.ConversationScreenHandler(conversationId, viewModel, 3);
                    builder.settings = config.settings;
                    builder.onCopy = config.onCopy;
                    builder.onFormChange = new U8.FormFieldHandler(1, conversationId, viewModel);
                    builder.onSend = new Pa.MessageRowHandler(23, viewModel);
                    builder.onFormSubmit = (Function2) config.onFormSubmit.invoke(conversationId);
                    builder.onTypingStarted = (Function0) config.startTyping.invoke(conversationId);
                    builder.onOpenSettings = config.openSettings;
                    builder.onDismissDeniedPermission = config.dismissDeniedPermission;
                    builder.onVote = new jb.ConversationScreenHandler(conversationId, viewModel, 0);
                    builder.onSeen = new jb.ConversationScreenHandler(conversationId, viewModel, 2);
                    builder.onTyping = new jb.ConversationScreenHandler(conversationId, viewModel, 2);
                    // state is the only field derived from the copy: callbacks.state is passed
                    // through i9.ScreenStateUpdate.
                    builder.state = (ConversationScreenState) new i9.ScreenStateUpdate(config, viewModel, conversationId, state, 1).invoke((ConversationScreenState) builder.state);
                    return new ChatCallbacks(builder);
                }
                case 5: {
                    QuickReplyRendering source = (QuickReplyRendering) t;
                    // The builder only holds the quick reply's parts here: onSendText is built from
                    // source.state by wrapping it with the helper and third. onClose ends up as a
                    // wrapper around first and the helper.
                    ChatCallbacksBuilder builder = new ChatCallbacksBuilder();
                    builder.onClose = source.onOptionClicked;
                    builder.onSendText = source.state;
                    QuickReplyState current = (QuickReplyState) builder.onSendText;
                    ChatTypingEvent helper = (ChatTypingEvent) second;
                    builder.onSendText = (QuickReplyState) new A2.RenderingStateMapper(16, helper, (QuickReplyViewHolder) third).invoke(current);
                    builder.onClose = new A2.RenderingStateMapper(17, (Function1) first, helper);
                    // Builds a fresh QuickReplyRendering from the two values left in the builder:
                    // the mapped state and the wrapped click callback.
                    return new QuickReplyRendering((QuickReplyState) builder.onSendText, (Function1) builder.onClose);
                }
                case 6: {
                    t2 = (Throwable) t;
                    Object marker = BufferedChannelKt.getCHANNEL_CLOSED();
                    Object element = first;
                    // Does nothing when first is the CHANNEL_CLOSED marker. Otherwise a non-null
                    // exception from callUndeliveredElementCatchingException is reported into the
                    // context.
                    if (element != marker) {
                        Function1 callback = ((BufferedChannel) second).onUndeliveredElement;
                        CoroutineContext context = ((CoroutineScope) third).getCoroutineContext();
                        // The null third argument means no earlier exception is chained. A failure
                        // thrown by the callback comes back as the returned exception instead of
                        // being thrown here.
                        UndeliveredElementException newExceptionEvent = OnUndeliveredElementKt.callUndeliveredElementCatchingException(callback, element, null);
                        if (newExceptionEvent != null) {
                            CoroutineExceptionHandlerKt.handleCoroutineException(context, newExceptionEvent);
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Same reporting as kind 6 but without the closed-channel check: first is the
                // callback, second the element and third the context used for reporting.
                default: {
                    t2 = (Throwable) t;
                    UndeliveredElementException newExceptionEvent = OnUndeliveredElementKt.callUndeliveredElementCatchingException((Function1) first, second, null);
                    if (newExceptionEvent != null) {
                        CoroutineExceptionHandlerKt.handleCoroutineException((CoroutineContext) third, newExceptionEvent);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw only ends the branch; the original
            // Throwable, checked or not, propagates as is.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (for example from Writer.write) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable object is thrown with its
        // own type.
        throw (T) thrown;
    }
}
