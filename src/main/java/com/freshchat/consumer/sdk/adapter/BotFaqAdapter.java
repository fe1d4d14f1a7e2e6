/*
 * Shows a list of static template fragments as tappable rows, each a text label with a divider
 * beneath it. Each bind sets the label, attaches a fresh click handler built from the adapter and
 * that row's fragment, and shows or hides the divider. The adapter also holds a title it never
 * displays itself; static getters hand the title and the listener to other code.
 */
package com.freshchat.consumer.sdk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.fragment.StaticTemplateFragment;
import com.freshchat.consumer.sdk.util.CollectionUtils;

import java.util.List;

public class BotFaqAdapter extends RecyclerView.Adapter<BotFaqAdapter.FaqViewHolder> {

    /**
     * Stored as given, not copied, so the row count and contents follow whatever this list holds
     * when the view is bound.
     */
    private final List<StaticTemplateFragment> faqs;
    private final FaqClickListener listener;
    private final String title;

    public BotFaqAdapter(@NonNull List<StaticTemplateFragment> faqs, @NonNull FaqClickListener listener,String title) {
        this.faqs = faqs;
        this.listener = listener;
        this.title = title;
    }

    public static String getTitle(BotFaqAdapter adapter) {
        return adapter.title;
    }

    public static FaqClickListener getListener(BotFaqAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public void onBindViewHolder(@NonNull FaqViewHolder holder, int position) {
        // getFaq returns null only when the list is empty, and no row is bound when the count is
        // zero, so faq is expected to be non-null here.
        final StaticTemplateFragment faq = getFaq(position);
        holder.getLabelView().setText(faq.getLabel());
        // A new handler is made on every bind so it carries the fragment of the row's current
        // position, not the one from an earlier bind of this recycled holder.
        holder.itemView.setOnClickListener(new FaqItemClickListener(this,faq));
        // The divider is hidden only under the last row, for example position 2 of a three-item
        // list. Both branches are needed because a recycled holder that was last may later show a
        // middle row.
        if (position == faqs.size() - 1) {
            holder.getDividerView().setVisibility(View.GONE);
        } else {
            holder.getDividerView().setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.freshchat_list_item_bot_faq, parent, false);
        return new FaqViewHolder(view);
    }

    private StaticTemplateFragment getFaq(int position) {
        if (CollectionUtils.isNotEmpty(faqs)) {
            return faqs.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.size(faqs);
    }

    public static class FaqViewHolder extends RecyclerView.ViewHolder {

        private final TextView labelView;
        private final View dividerView;

        public FaqViewHolder(@NonNull View itemView) {
            super(itemView);
            this.labelView = itemView.findViewById(R.id.freshchat_label_text);
            this.dividerView = itemView.findViewById(R.id.freshchat_bot_list_view_divider);
        }

        public TextView getLabelView() {
            return labelView;
        }

        public View getDividerView() {
            return dividerView;
        }
    }

    /**
     * Receives the tapped row view, its fragment and a title meant for the action bar.
     */
    public interface FaqClickListener {
        void onItemClick(@NonNull View itemView, @NonNull StaticTemplateFragment faq, String actionBarTitle);
    }
}
