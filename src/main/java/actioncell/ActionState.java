package actioncell;

import app.dispatch2.TaggedWrapper;

/** What an action button shows, built from a TaggedWrapper's value. */
public final class ActionState {
    public final ActionColorState colors;

    public ActionState(TaggedWrapper builder) {
        this.colors = (ActionColorState) builder.value;
    }

    public ActionState() {
        this.colors = new ActionColorState(null);
    }
}
