package app.imagecell;

import internal.LambdaBase;

import kotlin.jvm.functions.Function1;

public final class ResultCast extends LambdaBase implements Function1 {
    public static final ResultCast instance = new ResultCast(1);

    public ResultCast(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        // Returns its argument unchanged; a non-null argument of another type throws
        // ClassCastException.
        return (ImageCellRendering) obj;
    }
}
