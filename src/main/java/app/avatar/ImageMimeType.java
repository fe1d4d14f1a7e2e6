package app.avatar;

/** The image media types that show as an image cell, by code 1..6. */
public final class ImageMimeType {
    private static final String[] NAMES = {"image/jpeg", "image/png", "image/gif", "image/jpg", "image/webp", "image/svg+xml"};

    private ImageMimeType() {
    }

    public static String nameOf(int code) {
        return NAMES[code - 1];
    }
}
