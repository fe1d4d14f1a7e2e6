package coil.decode.dispatch;

import app.ui.form.FormView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A Function0 picked by kind: 29 sends the answers of a FormView (the target). */
public final class DispatchingFunction0 extends lambda.LambdaBase implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchingFunction0(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 29:
                ((FormView) target).submit();
                break;
        }
        return Unit.INSTANCE;
    }
}
