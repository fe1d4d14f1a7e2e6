package actioncell;

/** An action button's background colour. */
public final class ActionColorState {
    public final Integer color;

    public ActionColorState(Integer color) {
        this.color = color;
    }
}
