package com.ixrevan.sns.internal.ml.core;

import java.util.concurrent.ThreadFactory;

/** Makes the worker threads of a background pool, each named after the pool. */
public final class NamedThreadFactory implements ThreadFactory {
    private final int kind;
    private final String name;

    public NamedThreadFactory(int kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
