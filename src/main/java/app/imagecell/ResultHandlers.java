package app.imagecell;

import app.lambdas.HeaderBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResultHandlers {
    public final Function1 onClick;
    public final Function2 eventHandler;
    public final ImageCellState options;

    /**
     * Unpacks the builder: onClick must be a Function1, eventHandler a Function2, options an
     * ImageCellState, or the cast throws.
     */
    public ResultHandlers(HeaderBuilder m) {
        this.onClick = (Function1) m.onClick;
        this.eventHandler = (Function2) m.eventHandler;
        this.options = (ImageCellState) m.options;
    }
}
