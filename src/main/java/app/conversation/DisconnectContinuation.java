/*
 * Holds data, response and label for a suspended ConversationServiceImpl.disconnect call.
 * invokeSuspend stores the delivered value in result, sets the sign bit of label, and calls
 * disconnect again with this object as its only argument.
 */
package app.conversation;

import app.api.ApiResponse;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DisconnectContinuation extends ContinuationImpl {
    public Object data;
    public ApiResponse response;

    public final ConversationServiceImpl service;
    public Object result;

    public int label;

    public DisconnectContinuation(ConversationServiceImpl conversationServiceImpl, Continuation continuation) {
        super(continuation);
        this.service = conversationServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.disconnect(this);
    }
}
