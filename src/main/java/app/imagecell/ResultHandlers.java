package app.imagecell;

import app.lambdas.HeaderBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResultHandlers {
    public final Function1 mapper;
    public final Function2 reducer;
    public final ImageCellState options;

    /**
     * Unpacks by position: first must be a Function1, second a Function2, third an ImageCellState,
     * or the cast throws.
     */
    public ResultHandlers(HeaderBuilder m) {
        this.mapper = (Function1) m.first;
        this.reducer = (Function2) m.second;
        this.options = (ImageCellState) m.third;
    }
}
