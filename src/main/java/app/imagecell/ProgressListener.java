/*
 * Drives an image cell's loading feedback. Start and cancel show the progress bar, while success
 * and error hide it and either clear the image background or set the placeholder drawable given at
 * construction.
 */
package app.imagecell;

import android.view.View;

import images.ImageCallback;

import drawables.PlaceholderDrawable;

public final class ProgressListener implements ImageCallback {
    public final ImageCellView host;

    public ProgressListener(ImageCellView cellView, PlaceholderDrawable drawable) {
        this.host = cellView;
        this.background = drawable;
    }

    @Override
    public final void onCancel() {
        this.host.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onError() {
        // The placeholder stays as background until a later onSuccess sets it back to null.
        this.host.imageView.setBackground(this.background);
        this.host.progressBar.setVisibility(View.GONE);
    }

    public final PlaceholderDrawable background;

    @Override
    public final void onStart() {
        this.host.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSuccess() {
        this.host.imageView.setBackground(null);
        this.host.progressBar.setVisibility(View.GONE);
    }
}
