package app.ui.render;

import kotlin.jvm.functions.Function1;

/** A dialog drawn from a state: update maps the current state to the next and shows it. */
public interface DialogRenderer {
    void update(Function1 updater);
}
