package app.ui.dialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * Runs while the sheet shows: after SHOW_MILLIS it runs the sheet's dismiss callback, as its action
 * does, and dismisses it. Dismissing or detaching
 * the sheet earlier cancels the scope, and this with it.
 */
public final class ProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /** How long the sheet stays up by itself. */
    public static final long SHOW_MILLIS = 5000L;

    public final ProgressBottomSheet sheet;
    public int label;

    public ProgressCoroutine(ProgressBottomSheet sheet, Continuation continuation) {
        super(2, continuation);
        this.sheet = sheet;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProgressCoroutine(sheet, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProgressCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (DelayKt.delay(SHOW_MILLIS, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        sheet.viewState.onDismiss.invoke();
        sheet.dismiss();
        return Unit.INSTANCE;
    }
}
