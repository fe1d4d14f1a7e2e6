/*
 * Continuation for ConversationServiceImpl.sendText that keeps text, response and a conversation
 * id across a suspension.
 */
package app.conversation;

import app.api.ApiResponse;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendTextContinuation extends ContinuationImpl {

    public Object conversationId;

    public String text;
    public ApiResponse response;

    public final ConversationServiceImpl service;
    public Object result;

    public int label;

    public SendTextContinuation(ConversationServiceImpl conversationServiceImpl, Continuation continuation) {
        super(continuation);
        this.service = conversationServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // sendText is re-entered with a null text argument and this object; result holds the value
        // delivered on resumption, and label has its sign bit set beforehand.
        return this.service.sendText(null, this);
    }
}
