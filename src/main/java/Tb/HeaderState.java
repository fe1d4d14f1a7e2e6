/*
 * Immutable header state: the constructor stores each argument as given, with no checks, so the
 * logo and the three colours may be null.
 */
package Tb;

import android.net.Uri;

/** The header's state: title, description, logo, and the background, title and description colours. */
public final class HeaderState {
    public final String title;
    /**
     * Typed Object, so any value is kept as the description.
     */
    public final Object description;
    public final Uri logo;
    public final Integer backgroundColor;
    public final Integer titleColor;
    public final Integer descriptionColor;

    public HeaderState(String title, Object description, Uri logo, Integer backgroundColor, Integer titleColor, Integer descriptionColor) {
        this.title = title;
        this.description = description;
        this.logo = logo;
        this.backgroundColor = backgroundColor;
        this.titleColor = titleColor;
        this.descriptionColor = descriptionColor;
    }
}
