package app.flow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A class representing an identity function.
 */
public final class IdentityFunction extends Lambda implements Function1 {

    /**
     * A static instance of the identity function.
     */
    public static final IdentityFunction INSTANCE = new IdentityFunction(1);

    /**
     * Constructs a new identity function.
     *
     * @param arity function arity
     */
    public IdentityFunction(int arity) {
        // Arity 1: the function takes a single argument.
        super(arity);
    }

    /**
     * Returns its argument unchanged, including null.
     */
    @Override
    public Object invoke(Object argument) {
        return argument;
    }
}
