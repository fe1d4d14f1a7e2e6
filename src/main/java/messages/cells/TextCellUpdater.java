/*
 * Maps one TextCellWrapper to a new one for a chat message. TextCellStateMapper computes the new
 * state from the message, the view and the captured colours. Three handlers are rebuilt around the
 * message and its callbacks: a SwitchLambda over the action and message, a BooleanCallback over
 * the action dispatcher and a StringPairConsumer over the settings. The wrapper's old handler is
 * copied into the builder and then replaced.
 */
package messages.cells;

import app.lambdas.SwitchLambda;
import app.ui.form.BooleanCallback;

import chat.ChatEvent;

import conversation.adapter.ActionHandler;

import kotlin.jvm.functions.Function1;

import chat.ChatSettings;

import textcell.TextCellState;
import textcell.TextCellWrapper;

import zendesk.ui.android.conversation.textcell.TextCellView;

public final class TextCellUpdater extends kotlin.jvm.internal.Lambda implements Function1 {
    public final ChatEvent message;
    public final TextCellView textCellView;
    public final Integer textColor;
    public final int bubbleColor;
    public final Integer primaryColor;
    public final Integer secondaryColor;
    public final Function1 action;
    public final Function1 actionDispatcher;
    public final ChatSettings callbacks;

    /**
     * The ActionHandler is stored in a Function1 field and cast back in invoke, so this assignment
     * compiles only because ActionHandler is itself a Function1.
     */
    public TextCellUpdater(ChatEvent chatEvent, TextCellView textCellView, Integer textColor, int bubbleColor, Integer primaryColor, Integer secondaryColor, Function1 function1, ActionHandler actionHandler, ChatSettings callbacks) {
        super(1);
        this.message = chatEvent;
        this.textCellView = textCellView;
        this.textColor = textColor;
        this.bubbleColor = bubbleColor;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.action = function1;
        this.actionDispatcher = actionHandler;
        this.callbacks = callbacks;
    }

    @Override 
    public final Object invoke(final Object obj) {
        TextCellWrapper textCellWrapper = (TextCellWrapper) obj;
        com.google.firebase.messaging.q_2 builder = new com.google.firebase.messaging.q_2(26);
        builder.b = textCellWrapper.wrappedHandler;
        TextCellState textCellState = (TextCellState) (builder.e = textCellWrapper.state);
        TextCellStateMapper textCellStateMapper = new TextCellStateMapper(this.message, this.textCellView, this.textColor, this.bubbleColor, this.primaryColor, this.secondaryColor);
        // The mapper ignores the state it is given and builds a fresh one from the message and
        // colours.
        builder.e = (TextCellState) textCellStateMapper.invoke(textCellState);
        final var action = this.action;
        final ChatEvent chatEvent = this.message;
        builder.b = new SwitchLambda(19, action, chatEvent);
        final ActionHandler actionDispatcher = (ActionHandler) this.actionDispatcher;
        builder.c = new BooleanCallback(7, actionDispatcher);
        final ChatSettings callbacks = this.callbacks;
        builder.d = new StringPairConsumer(callbacks, 1);
        return new TextCellWrapper(builder);
    }
}
