/*
 * Shared one-argument function that casts its input to ImageCellRendering, throwing
 * ClassCastException for other types and passing null through.
 */
package app.imagecell;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class ResultCast extends Lambda implements Function1 {
    public static final ResultCast instance = new ResultCast(1);

    public ResultCast(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        return (ImageCellRendering) obj;
    }
}
