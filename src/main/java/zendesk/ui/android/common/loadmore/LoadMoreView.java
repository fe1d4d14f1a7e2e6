package zendesk.ui.android.common.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A spinner while loading older messages (a load starts once it shows), or a retry text once loading failed. */
public final class LoadMoreView extends FrameLayout {
    public final ProgressBar progressBar;
    public final TextView retryView;
    public LoadMoreState state = new LoadMoreState(1, null);

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        retryView = new TextView(context);
        retryView.setText(context.getString(conversation.adapter.R.string.zuia_load_more_failed));
        addView(progressBar);
        addView(retryView);
        retryView.setOnClickListener(v -> {
            if (state.onRetry != null) {
                state.onRetry.invoke();
            }
        });
    }

    public void render(Function1 renderer) {
        state = (LoadMoreState) renderer.invoke(state);
        boolean failed = state.status == 2;
        progressBar.setVisibility(failed ? GONE : VISIBLE);
        retryView.setVisibility(failed ? VISIBLE : GONE);
        // A row shown while no load has failed asks for the older messages once the list is laid
        // out: the answer renders the list again, which it can't take while it lays out this row.
        Function0 ask = state.onRetry;
        if (!failed && ask != null) {
            post(ask::invoke);
        }
    }
}
