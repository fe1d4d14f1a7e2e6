/*
 * Rebuilds an avatar image state so that it points at a fixed URI string. Mode 0 copies the
 * incoming AvatarImageState, keeping its animation flag and size but replacing the URI, setting
 * the color to the inbound-message color resolved through the holder's image view context, and
 * setting the mask to CIRCLE. Any other mode unwraps an AvatarImageStateChange through a
 * StateBuilder, applies a fresh mode-0 instance to its state and returns a new
 * AvatarImageStateChange.
 */
package conversation.adapter;

import android.net.Uri;

import app.avatar.AvatarImageState;
import app.avatar.AvatarImageStateChange;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import rendering.StateBuilder;

public final class ImageUriMapper extends Lambda implements Function1 {
    public final int mode;
    public final ImageViewHolder host;
    public final String uriString;

    public ImageUriMapper(String str, ImageViewHolder imageViewHolder, int mode) {
        super(1);

        this.mode = mode;
        this.uriString = str;
        this.host = imageViewHolder;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.mode) {
            case 0:
                AvatarImageState state = (AvatarImageState) o;
                // The holder's imageView must be set before this runs, since its context resolves
                // the color.
                return state.copy(Uri.parse(this.uriString), state.getShouldAnimate(), state.getAvatarSize(), ContextCompat.getColor(this.host.imageView.getContext(), R.color.zuia_color_inbound_message), AvatarImageState.Mask.CIRCLE);
            default: {
                AvatarImageStateChange change = (AvatarImageStateChange) o;
                StateBuilder builder = new StateBuilder(21);
                AvatarImageState current = (AvatarImageState) (builder.value = change.state);
                builder.value = (AvatarImageState) new ImageUriMapper(this.uriString, this.host, 0).invoke(current);
                return new AvatarImageStateChange(builder);
            }
        }
    }
}
