package views;

import kotlin.jvm.functions.Function1;

/** A view that renders a state it holds; updateState replaces it through the function. */
public interface StatefulView {
    void updateState(Function1 updater);
}
