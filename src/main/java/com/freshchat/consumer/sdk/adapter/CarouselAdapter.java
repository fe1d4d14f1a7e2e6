/*
 * Shows message fragments as carousel cards, each held in a CarouselView created in code rather
 * than inflated. Before every bind the carousel mode sets the read-only and multi-select flags on
 * the fragment itself. updateFragments diffs the old list against the new one, refills the same
 * list object and dispatches the changes. Every changed item carries a true payload, so the
 * payload bind path calls updateSelection instead of a full setFragment. Every element is cast to
 * CarouselCardDefaultFragment, so the list must hold only that type.
 */
package com.freshchat.consumer.sdk.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.beans.fragment.CarouselCardDefaultFragment;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.ui.CarouselView;
import com.freshchat.consumer.sdk.util.CarouselConfig;
import com.freshchat.consumer.sdk.util.CollectionUtils;

import java.util.List;

public class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder> {

    private final Context context;
    /**
     * This list object is cleared and refilled by updateFragments, so the list passed to the
     * constructor is changed in place.
     */
    private List<MessageFragment> fragments;
    private final CarouselView.CarouselListener listener;
    private final CarouselView.MultiSelectCardListener multiSelectListener;
    private final CarouselView.FragmentSelectedListener fragmentSelectedListener;
    private final CarouselConfig.CarouselMode mode;

    public CarouselAdapter(@NonNull Context context,
                           @NonNull List<MessageFragment> fragments,
                           CarouselView.CarouselListener listener,
                           CarouselView.MultiSelectCardListener multiSelectListener,
                           CarouselView.FragmentSelectedListener fragmentSelectedListener,
                           @NonNull final CarouselConfig.CarouselMode mode) {
        this.context = context;
        this.fragments = fragments;
        this.listener = listener;
        this.multiSelectListener = multiSelectListener;
        this.fragmentSelectedListener = fragmentSelectedListener;
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(@NonNull final CarouselViewHolder holder, int position) {
        // Throws ClassCastException if the element is not a card fragment.
        CarouselCardDefaultFragment fragment = (CarouselCardDefaultFragment) fragments.get(position);
        // The mode flags are written onto the shared fragment object on each bind, so every bind
        // of that fragment sees the same mode.
        fragment.setReadOnly(mode == CarouselConfig.CarouselMode.CAROUSEL_READ_ONLY);
        fragment.setMultiSelect(mode == CarouselConfig.CarouselMode.CAROUSEL_MULTI_SELECT);
        // The full list is passed along with the card; card-view code can read it.
        holder.getCardView().setFragment(fragment, fragments);
    }

    @Override
    public void onBindViewHolder(@NonNull CarouselViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload the base class falls back to the two-argument onBindViewHolder, which is
        // a full rebind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            final CarouselCardDefaultFragment fragment = (CarouselCardDefaultFragment) fragments.get(position);
            fragment.setReadOnly(mode == CarouselConfig.CarouselMode.CAROUSEL_READ_ONLY);
            fragment.setMultiSelect(mode == CarouselConfig.CarouselMode.CAROUSEL_MULTI_SELECT);
            // Reached for diff changes, which always carry a payload, so only the selection state
            // of the card is refreshed.
            holder.getCardView().updateSelection(fragment, fragments);
        }
    }

    @NonNull
    @Override
    public CarouselViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // The card is built with the adapter's context rather than the parent's, and the listeners
        // are set once here, not on each bind.
        CarouselViewHolder carouselViewHolder = new CarouselViewHolder(new CarouselView(context));
        carouselViewHolder.getCardView().setListener(listener);
        carouselViewHolder.getCardView().setMultiselectCardListener(multiSelectListener);
        carouselViewHolder.getCardView().setOnFragmentSelectedlistener(fragmentSelectedListener);
        return carouselViewHolder;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.size(fragments);
    }

    public void updateFragments(@NonNull List<MessageFragment> newFragments) {
        // The diff must be computed before the clear, because the callback holds this.fragments
        // itself as the old list.
        final DiffUtil.DiffResult diffResult = calculateDiff(this.fragments, newFragments);
        this.fragments.clear();
        this.fragments.addAll(newFragments);
        // AdapterListUpdateCallback turns the diff into inserts, removals, moves and payload
        // changes on this adapter.
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }

    public DiffUtil.DiffResult calculateDiff(@NonNull List<MessageFragment> oldFragments,
                                             @NonNull List<MessageFragment> newFragments) {
        final DiffUtil.Callback diffCallback = new FragmentDiffCallback(oldFragments, newFragments);
        return DiffUtil.calculateDiff(diffCallback);
    }

    public class CarouselViewHolder extends RecyclerView.ViewHolder {

        private final CarouselView cardView;

        public CarouselViewHolder(@NonNull CarouselView itemView) {
            super(itemView);
            cardView = itemView;
        }

        public CarouselView getCardView() {
            return cardView;
        }
    }

    public static class FragmentDiffCallback extends DiffUtil.Callback {

        private final List<MessageFragment> oldFragments;
        private final List<MessageFragment> newFragments;

        public FragmentDiffCallback(@NonNull List<MessageFragment> oldFragments,
                                    @NonNull List<MessageFragment> newFragments) {
            this.oldFragments = oldFragments;
            this.newFragments = newFragments;
        }


        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            final CarouselCardDefaultFragment oldFragment = (CarouselCardDefaultFragment) oldFragments.get(oldItemPosition);
            final CarouselCardDefaultFragment newFragment = (CarouselCardDefaultFragment) newFragments.get(newItemPosition);
            // Item identity is decided by the fragment's equals.
            return oldFragment.equals(newFragment);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            final CarouselCardDefaultFragment oldFragment = (CarouselCardDefaultFragment) oldFragments.get(oldItemPosition);
            final CarouselCardDefaultFragment newFragment = (CarouselCardDefaultFragment) newFragments.get(newItemPosition);
            // Contents count as equal only when both fragments share the same selection state. A
            // flip of selection becomes a change event, and with it a payload bind.
            return Boolean.valueOf(oldFragment.isSelected()).equals(newFragment.isSelected());
        }

        @Override
        public int getOldListSize() {
            return CollectionUtils.size(oldFragments);
        }

        @Override
        public int getNewListSize() {
            return CollectionUtils.size(newFragments);
        }

        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // Always returns a non-empty payload, so every changed item goes through
            // updateSelection rather than a full rebind.
            return true;
        }
    }
}
