/*
 * Wraps a FormActionListener and forwards each of its seven callbacks to the delegate unless muted
 * is set. While muted, every event is dropped rather than queued, so nothing is replayed after
 * unmuting. Setting muted before filling views from code and clearing it afterwards keeps the
 * callbacks those views fire from reaching the delegate.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.presentation.form.FormActionListener;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MutableFormListener implements FormActionListener {

    @NotNull
    public final FormActionListener delegate;
    /**
     * Starts false, so a new wrapper forwards everything until setMuted(true) is called.
     */
    public boolean muted;

    public MutableFormListener(@NotNull FormActionListener delegate) {
        this.delegate = delegate;
    }

    @NotNull
    public final FormActionListener getDelegate() {
        return this.delegate;
    }

    @Override // com.ixrevan.sns.core.presentation.form.FormActionListener
    public void onItemCleared(@NotNull FormItem item) {
        if (this.muted) {
            return;
        }
        this.delegate.onItemCleared(item);
    }

    @Override // com.ixrevan.sns.core.presentation.form.FormActionListener
    public void onItemClicked(@NotNull FormItem item) {
        if (this.muted) {
            return;
        }
        this.delegate.onItemClicked(item);
    }

    @Override // com.ixrevan.sns.core.presentation.form.FormActionListener
    public void onItemError(@NotNull FormItem item, @NotNull String error) {
        if (this.muted) {
            return;
        }
        this.delegate.onItemError(item, error);
    }

    @Override // com.ixrevan.sns.core.presentation.form.FormActionListener
    public void onItemListChanged(@NotNull FormItem item, List<String> items) {
        if (this.muted) {
            return;
        }
        this.delegate.onItemListChanged(item, items);
    }

    @Override // com.ixrevan.sns.core.presentation.form.FormActionListener
    public void onItemStateChanged(@NotNull FormItem item, boolean isValid, boolean isVisible) {
        // The mute check covers this callback as well, even though the interface supplies a no-op
        // default for it.
        if (this.muted) {
            return;
        }
        this.delegate.onItemStateChanged(item, isValid, isVisible);
    }

    @Override // com.ixrevan.sns.core.presentation.form.FormActionListener
    public void onItemTextChanged(@NotNull FormItem item, @NotNull String text) {
        if (this.muted) {
            return;
        }
        this.delegate.onItemTextChanged(item, text);
    }

    @Override // com.ixrevan.sns.core.presentation.form.FormActionListener
    public void onItemValueChanged(@NotNull FormItem item, String value) {
        if (this.muted) {
            return;
        }
        this.delegate.onItemValueChanged(item, value);
    }

    /**
     * Takes effect on the next callback; events already forwarded are not affected.
     */
    public final void setMuted(boolean muted) {
        this.muted = muted;
    }
}
