/*
 * Lists ICategory items either as grid cells or as list rows, chosen once at construction by
 * gridMode. Each bind sets the title along with its alignment and direction. It then loads the
 * icon through the globally provided image loader, or shows the title's upper-cased first letter
 * when there is no icon URL. Row taps go through a CategoryItemClickListener built from the
 * adapter and the bound position. The static getListener lets other code reach the listener.
 */
package com.freshchat.consumer.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.FreshchatImageLoader;
import com.freshchat.consumer.sdk.FreshchatImageLoaderRequest;
import com.freshchat.consumer.sdk.beans.ICategory;
import com.freshchat.consumer.sdk.util.DeviceUtils;
import com.freshchat.consumer.sdk.util.ImageLoaderProvider;
import com.freshchat.consumer.sdk.util.LocaleUtils;
import com.freshchat.consumer.sdk.util.StringUtils;

import java.util.List;

public class CategoryAdapter<T extends ICategory> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<T> categories;
    private final CategoryClickListener listener;
    private final boolean gridMode;
    /**
     * Always the inverse of gridMode; it is passed to each holder.
     */
    private final boolean reversed;

    public CategoryAdapter(Context context, List<T> categories, boolean gridMode,
                           CategoryClickListener listener) {
        this.listener = listener;
        this.context = context;
        this.categories = categories;
        this.gridMode = gridMode;
        this.reversed = !gridMode;
    }

    public static CategoryClickListener getListener(CategoryAdapter<?> adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return categories != null ? categories.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ICategory category = categories.get(position);
        final CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        categoryViewHolder.getTitleView().setText(category.getTitle());
        // Alignment and direction are only set where the device supports text direction. List rows
        // align to the view start and grid cells are centred.
        if (DeviceUtils.supportsTextDirection()) {
            if (!gridMode) {
                categoryViewHolder.getTitleView().setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_START);
            } else {
                categoryViewHolder.getTitleView().setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
            }
            categoryViewHolder.getTitleView().setTextDirection(LocaleUtils.getTextDirection());
        }
        // The letter fallback needs both an empty icon URL and a non-empty title, and the title
        // check keeps substring(0, 1) in range. A category titled "billing" with no icon shows
        // "B".
        if (StringUtils.isEmpty(category.getIconUrl()) && StringUtils.isNotEmpty(category.getTitle())) {
            // Both visibilities are set in each branch because a recycled holder may arrive in the
            // other state.
            categoryViewHolder.getIconView().setVisibility(View.GONE);
            categoryViewHolder.getIconAltTextView().setVisibility(View.VISIBLE);
            categoryViewHolder.getIconAltTextView().setText(category.getTitle().substring(0, 1).
                    toUpperCase(LocaleUtils.getLocale(context)));
        } else {
            categoryViewHolder.getIconView().setVisibility(View.VISIBLE);
            categoryViewHolder.getIconAltTextView().setVisibility(View.GONE);
            // The image is requested square, at the category icon dimension in pixels on both
            // sides.
            int iconSize = context.getResources().getDimensionPixelSize(R.dimen.freshchat_category_icon_size);
            final FreshchatImageLoaderRequest imageLoaderRequest =
                    new FreshchatImageLoaderRequest.Builder(category.getIconUrl())
                            .setSize(iconSize, iconSize)
                            .build();
            FreshchatImageLoader imageLoader = ImageLoaderProvider.getImageLoader();
            // When no loader is available no load is started and the icon view is left as it is.
            if (imageLoader != null) {
                imageLoader.load(imageLoaderRequest, categoryViewHolder.getIconView());
            }
        }
        // The listener captures the position at bind time, not the category object.
        categoryViewHolder.getItemView().setOnClickListener(new CategoryItemClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Grid and list modes inflate different layouts; both must contain the three ids the
        // holder looks up.
        final int layoutId = (gridMode) ?
                R.layout.freshchat_listitem_category_for_grid :
                R.layout.freshchat_listitem_category;
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new CategoryViewHolder(itemView, this.reversed);
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final ImageView iconView;
        private final TextView iconAltTextView;
        private final View itemView;

        public CategoryViewHolder(View itemView, boolean reversed) {
            super(itemView);
            this.itemView = itemView;
            this.titleView = itemView.findViewById(R.id.freshchat_category_name);
            this.iconView = itemView.findViewById(R.id.freshchat_category_icon);
            this.iconAltTextView = itemView.findViewById(R.id.freshchat_category_icon_alt_text);

        }

        public View getItemView() {
            return itemView;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public ImageView getIconView() {
            return iconView;
        }

        public TextView getIconAltTextView() {
            return iconAltTextView;
        }
    }

    /**
     * Receives the tapped row view and its adapter position.
     */
    public interface CategoryClickListener {
        void onCategoryClick(View view, int position);
    }
}
