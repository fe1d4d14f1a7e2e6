package app.imagecell;

import app.lambdas.HeaderBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImageCellRendering {
    public final Function1 onClick;
    public final Function2 eventHandler;
    public final ImageCellState state;

    /**
     * Unpacks the builder: onClick must be a Function1, eventHandler a Function2, options an
     * ImageCellState, or the cast throws.
     */
    public ImageCellRendering(HeaderBuilder builder) {
        this.onClick = (Function1) builder.onClick;
        this.eventHandler = (Function2) builder.eventHandler;
        this.state = (ImageCellState) builder.options;
    }
}
