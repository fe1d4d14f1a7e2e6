package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.ResultKt;

public final class ConsumeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public ConsumeLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores obj, so each new instance captures nothing from the collector.
        return new ConsumeLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object flow, Object continuation) {
        // A fresh instance per call keeps calls from sharing state. The body runs with Unit as its
        // result.
        return ((ConsumeLambda) create((FlowCollector) flow, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes to ResultKt.throwOnFailure before Unit is returned. This lambda never returns
        // COROUTINE_SUSPENDED.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
