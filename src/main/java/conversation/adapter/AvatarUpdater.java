package conversation.adapter;

import kotlin.jvm.functions.Function1;

/** Sets the avatar's uri and inbound background colour through ImageUriMapper of the same kind. */
public final class AvatarUpdater extends kotlin.jvm.internal.Lambda implements Function1 {
    public final String url;
    public final MessageViewHolder holder;
    public final int kind;

    public AvatarUpdater(String url, MessageViewHolder holder, int kind) {
        super(1);
        this.url = url;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state) {
        return new ImageUriMapper(url, new ImageViewHolder(holder.avatarView), kind).invoke(state);
    }
}
