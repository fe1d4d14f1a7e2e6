/*
 * Holds the load-more view found in the inflated row and the action taken from the delegate's
 * payload; findViewById yields null if the layout lacks that id.
 */
package conversation.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import zendesk.ui.android.common.loadmore.LoadMoreView;

public final class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    public final Function0 loadMoreAction;

    public final LoadMoreView loadMoreView;

    public LoadMoreViewHolder(View view, Function0 function0) {
        super(view);
        this.loadMoreAction = function0;
        loadMoreView = view.findViewById(R.id.zuia_load_more_view);
    }
}
