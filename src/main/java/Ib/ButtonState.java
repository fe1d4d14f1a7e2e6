package Ib;

/** The create button's state: label, loading, and the background, label and progress colours. */
public final class ButtonState {
    public final String label;
    public final boolean loading;
    public final Integer backgroundColor;
    public final Integer labelColor;
    public final Integer progressColor;

    public ButtonState(String label, boolean loading, Integer backgroundColor, Integer labelColor, Integer progressColor) {
        this.label = label;
        this.loading = loading;
        this.backgroundColor = backgroundColor;
        this.labelColor = labelColor;
        this.progressColor = progressColor;
    }
}
