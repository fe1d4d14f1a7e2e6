/*
 * Resumes ConversationServiceImpl.createUser. invokeSuspend records the delivered value and calls
 * createUser again with a null id and this object as the continuation, while user and response
 * hold values saved across the suspension.
 */
package app.conversation;

import app.api.ApiResponse;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps createUser's saved locals and label so the call can continue after suspending.
 */
public final class CreateUserContinuation extends ContinuationImpl {

    public Integer proactiveMessageId;

    public Object user;
    public ApiResponse response;

    public final ConversationServiceImpl service;
    public Object result;

    public int label;

    public CreateUserContinuation(ConversationServiceImpl conversationServiceImpl, Continuation continuation) {
        super(continuation);
        this.service = conversationServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 changes, so a label of 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.service.createUser(null, this);
    }
}
