package A2;

import kotlin.jvm.functions.Function1;

/** A state rebuilt from two values: kind 20 the load state from a status, 21 the navigation state from a label. */
public final class C_2 extends closures.LambdaBase implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public C_2(int kind, Object first, Object second) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object state) {
        switch (kind) {
            case 20:
                return new bc.b_2((conversations.list.ConversationsListStatus) first);
            case 21:
                return new Lb.d_2((String) second);
            default:
                return state;
        }
    }
}
