package zendesk.ui.android.common.loadmore;

import kotlin.jvm.functions.Function0;

/** The load-more row: status 1 loading, 2 failed; a tap on a failed row runs onRetry. */
public final class LoadMoreState {
    public final int status;
    public final Function0 onRetry;

    public LoadMoreState(int status, Function0 onRetry) {
        this.status = status;
        this.onRetry = onRetry;
    }
}
