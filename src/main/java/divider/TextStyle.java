package divider;

/** A divider's text, text colour, line colour and text appearance. */
public final class TextStyle {
    public final String text;
    public final Integer textColor;
    public final Integer lineColor;
    public final Integer textAppearance;

    public TextStyle(String text, Integer textColor, Integer lineColor, Integer textAppearance) {
        this.text = text;
        this.textColor = textColor;
        this.lineColor = lineColor;
        this.textAppearance = textAppearance;
    }

    public TextStyle() {
        this("", null, null, null);
    }

    /** A copy with the given values; a set bit of keep (2 text colour, 4 line colour, 8 appearance) keeps the old one. */
    public static TextStyle with(TextStyle style, Integer textColor, Integer lineColor, Integer textAppearance, int keep) {
        return new TextStyle(style.text,
                (keep & 2) != 0 ? style.textColor : textColor,
                (keep & 4) != 0 ? style.lineColor : lineColor,
                (keep & 8) != 0 ? style.textAppearance : textAppearance);
    }
}
