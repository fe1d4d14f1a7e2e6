/*
 * Selection lives in the fragments, not in the view: onSelectClick writes it into them, and
 * updateSelection copies it back into the box. setFragment calls updateSelection after binding the
 * title and both click handlers. Each handler captures the fragment and list it was bound with, so
 * calling setFragment again on the same view replaces them. Every listener is optional, and an
 * event whose listener is missing is dropped.
 */
package com.freshchat.consumer.sdk.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.fragment.CarouselCardDefaultFragment;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;

import java.util.List;

/**
 * One carousel card: its title, and a select box unless the carousel is read-only. A tap on the
 * card goes to the CarouselListener; the box picks the card, alone in single-select mode.
 */
public class CarouselView extends LinearLayout {

    private final TextView titleView;
    private final CheckBox selectView;
    private CarouselListener listener;
    private MultiSelectCardListener multiSelectCardListener;
    private FragmentSelectedListener fragmentSelectedListener;

    public CarouselView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.freshchat_carousel_card, this);
        titleView = findViewById(R.id.freshchat_carousel_card_title);
        selectView = findViewById(R.id.freshchat_carousel_card_select);
    }

    public void setListener(CarouselListener listener) {
        this.listener = listener;
    }

    public void setMultiselectCardListener(MultiSelectCardListener listener) {
        this.multiSelectCardListener = listener;
    }

    public void setOnFragmentSelectedlistener(FragmentSelectedListener listener) {
        this.fragmentSelectedListener = listener;
    }

    public void setFragment(@NonNull final CarouselCardDefaultFragment fragment,
                            @NonNull final List<MessageFragment> fragments) {
        titleView.setText(fragment.getTitle());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCardClick(fragment);
                }
            }
        });
        selectView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectClick(fragment, fragments);
            }
        });
        updateSelection(fragment, fragments);
    }

    public void updateSelection(@NonNull CarouselCardDefaultFragment fragment,
                                @NonNull List<MessageFragment> fragments) {
        // A read-only card hides its box entirely, so only the card tap remains for it.
        selectView.setVisibility(fragment.isReadOnly() ? GONE : VISIBLE);
        selectView.setChecked(fragment.isSelected());
    }

    /**
     * Single select compares cards by reference, not by equals, so only this exact instance stays
     * selected; every list entry is cast to CarouselCardDefaultFragment.
     */
    private void onSelectClick(CarouselCardDefaultFragment fragment, List<MessageFragment> fragments) {
        // By the time this runs, the CheckBox has already toggled itself, so isChecked is the new
        // state the user asked for.
        if (fragment.isMultiSelect()) {
            fragment.setSelected(selectView.isChecked());
            if (multiSelectCardListener != null) {
                multiSelectCardListener.onCardSelectionChanged(fragment, fragment.isSelected());
            }
            return;
        }
        // Single select: this card is picked and every other one let go.
        for (MessageFragment other : fragments) {
            ((CarouselCardDefaultFragment) other).setSelected(other == fragment);
        }
        // The tap toggled the box, which would uncheck a card that was already picked; forcing it
        // checked keeps a single-select card picked on a repeated tap. Other cards' boxes keep
        // their old look until updateSelection runs for them.
        selectView.setChecked(true);
        if (fragmentSelectedListener != null) {
            fragmentSelectedListener.onFragmentSelected(fragment);
        }
    }

    public interface CarouselListener {
        void onCardClick(@NonNull CarouselCardDefaultFragment fragment);
    }

    public interface MultiSelectCardListener {
        void onCardSelectionChanged(@NonNull CarouselCardDefaultFragment fragment, boolean selected);
    }

    public interface FragmentSelectedListener {
        void onFragmentSelected(@NonNull CarouselCardDefaultFragment fragment);
    }
}
