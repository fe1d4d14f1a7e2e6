package com.google.firebase.messaging;

/** The builder of the conversation screen's callbacks (conversation.ChatCallbacks): slots a to r. */
public final class ChatCallbacksBuilder {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;
    public Object m;
    public Object n;
    public Object o;
    public Object p;
    public Object q;
    public Object r;
}
