/*
 * Keeps the saved locals of a suspended ConnectionServiceImpl.connect call and restarts it.
 * invokeSuspend stores the delivered value in result and calls connect again with null arguments
 * and this object as the continuation.
 */
package app.conversation;

import app.connection.ConnectionServiceImpl;

import viewmodel.ViewModelHolder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.conversation.state.NetworkStateListener;

public final class ConnectContinuation extends ContinuationImpl {
    public NetworkStateListener connection;
    public ViewModelHolder store;

    public final ConnectionServiceImpl service;
    public Object result;

    public int label;

    public ConnectContinuation(ConnectionServiceImpl connectionServiceImpl, Continuation continuation) {
        super(continuation);
        this.service = connectionServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the lower bits of label keep their
        // value.
        this.label |= Integer.MIN_VALUE;
        return this.service.connect(null, null, this);
    }
}
