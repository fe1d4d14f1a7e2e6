package files;

/** A file bubble: the file's name and size, text and icon colours, bubble colour and shape icon. */
public final class FileViewModel {
    public final String name;
    public final Object size;
    public final Integer textColor;
    public final Integer iconColor;
    public final Integer backgroundColor;
    public final Integer backgroundDrawable;

    public FileViewModel(String name, Object size, Integer textColor, Integer iconColor, Integer backgroundColor, Integer backgroundDrawable) {
        this.name = name;
        this.size = size;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.backgroundColor = backgroundColor;
        this.backgroundDrawable = backgroundDrawable;
    }

    public FileViewModel() {
        this("", 0L, null, null, null, null);
    }
}
