package carousel;

import java.util.Collections;
import java.util.List;

import app.avatar.AvatarImageState;

/** A carousel's cards, the author's avatar (null without one) and the style. */
public final class CarouselViewModel {
    public final List<CarouselItem> items;
    public final AvatarImageState avatar;
    public final ActionStyle style;

    public CarouselViewModel(List<CarouselItem> items, AvatarImageState avatar, ActionStyle style) {
        this.items = items;
        this.avatar = avatar;
        this.style = style;
    }

    public CarouselViewModel() {
        this(Collections.emptyList(), null, null);
    }
}
