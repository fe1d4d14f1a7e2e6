package conversation.adapter;

import android.view.View;

/** A holder of an image view whose context gives the avatar's colours. */
public final class ImageViewHolder {
    public final View imageView;

    public ImageViewHolder(View imageView) {
        this.imageView = imageView;
    }
}
