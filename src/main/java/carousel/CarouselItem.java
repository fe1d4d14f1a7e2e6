package carousel;

import java.util.List;

/** One carousel card: title, description, media url and type, and its buttons. */
public final class CarouselItem {
    public final String title;
    public final String description;
    public final String mediaUrl;
    public final String mediaType;
    public final List<ActionItem> actions;

    public CarouselItem(String title, String description, String mediaUrl, String mediaType, List<ActionItem> actions) {
        this.title = title;
        this.description = description;
        this.mediaUrl = mediaUrl;
        this.mediaType = mediaType;
        this.actions = actions;
    }
}
