/*
 * Holds a bottom sheet's content in final fields, so any change means building a new instance, as
 * copy does.
 */
package app.ui.dialog;

/** What a bottom sheet shows: its title and action text, whether it shows, and its colours (null takes the theme's). */
public final class SpecialFields {
    public final CharSequence title;
    public final CharSequence actionText;
    public final boolean visible;
    public final Integer backgroundColor;
    public final Integer titleColor;
    public final Integer actionColor;

    public SpecialFields(CharSequence title, CharSequence actionText, boolean visible, Integer backgroundColor, Integer titleColor, Integer actionColor) {
        this.title = title;
        this.actionText = actionText;
        this.visible = visible;
        this.backgroundColor = backgroundColor;
        this.titleColor = titleColor;
        this.actionColor = actionColor;
    }

    /**
     * The default look has empty title and action text, is not visible, and leaves all three
     * colours null.
     */
    public SpecialFields() {
        this("", "", false, null, null, null);
    }

    /**
     * Returns a new instance built from the given title, action text, visibility and colours.
     */
    public static SpecialFields copy(SpecialFields prev, String title, String actionText, boolean visible, Integer backgroundColor, Integer titleColor, Integer actionColor) {
        return new SpecialFields(title, actionText, visible, backgroundColor, titleColor, actionColor);
    }
}
