package conversation.adapter.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** One kind of row of a list adapter: which items it takes, how it makes and fills their holders. */
public abstract class AdapterDelegate {
    public abstract boolean accepts(Object item);

    public abstract void bind(Object item, RecyclerView.ViewHolder viewHolder);

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);
}
