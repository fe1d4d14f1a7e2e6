package app.imagecell;

import images.ImageCallback;

import drawables.PlaceholderDrawable;

public final class ProgressListener implements ImageCallback {
    public final ImageOptions host;

    /**
     * background is shown only after an error; success clears it.
     */
    public ProgressListener(ImageOptions imageOptions, PlaceholderDrawable drawable) {
        this.host = imageOptions;
        this.background = drawable;
    }

    @Override
    public final void onCancel() {
        // Shows the progress bar, as onStart does.
        this.host.progressBar.setVisibility(0);
    }

    @Override
    public final void onError() {
        ImageOptions imageOptions = this.host;
        imageOptions.imageView.setBackground(this.background);
        // The bar is hidden once loading ends, by error or by success.
        imageOptions.progressBar.setVisibility(8);
    }

    public final PlaceholderDrawable background;

    @Override
    public final void onStart() {
        this.host.progressBar.setVisibility(0);
    }

    @Override
    public final void onSuccess() {
        ImageOptions imageOptions = this.host;
        imageOptions.imageView.setBackground(null);
        imageOptions.progressBar.setVisibility(8);
    }
}
