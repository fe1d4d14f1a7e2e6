package app.lambdas;

import chat.ChatEvent;
import chat.ChatSettings;
import chat.LoadMoreEvent;
import app.functions.LambdaSwitch;
import conversation.adapter.LoadMoreViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import zendesk.ui.android.common.loadmore.LoadMoreState;

/**
 * The kind picks what first and second hold: 15 a load-more holder and its row (maps the view's
 * state), 18 an image row and the settings (a tap opens the image's uri), 19 a row's tap action
 * and the row (a tap hands the row to the action).
 */
public final class SwitchLambda extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchLambda(int kind, Object first, Object second) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 15:
                return new LoadMoreState(((LoadMoreEvent) second).status, new LambdaSwitch(25, (LoadMoreViewHolder) first));
            case 18: {
                ChatSettings settings = (ChatSettings) second;
                if (settings != null) {
                    settings.openUri((String) obj, 2);
                }
                return Unit.INSTANCE;
            }
            default:
                return ((Function1) first).invoke((ChatEvent) second);
        }
    }
}
