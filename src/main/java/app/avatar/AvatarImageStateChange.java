package app.avatar;

import rendering.StateBuilder;

/** What an avatar view shows, built from a StateBuilder's value. */
public final class AvatarImageStateChange {
    public final AvatarImageState state;

    public AvatarImageStateChange(StateBuilder builder) {
        this.state = (AvatarImageState) builder.value;
    }

    public AvatarImageStateChange() {
        this.state = new AvatarImageState();
    }
}
