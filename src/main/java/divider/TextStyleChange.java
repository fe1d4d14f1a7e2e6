package divider;

import builders.ObjectBuilder;

/** What a divider view shows, built from an ObjectBuilder's value. */
public final class TextStyleChange {
    public final TextStyle style;

    public TextStyleChange(ObjectBuilder builder) {
        this.style = (TextStyle) builder.value;
    }

    public TextStyleChange() {
        this.style = new TextStyle();
    }
}
