/*
 * Immutable holder that keeps one P_2 and two x_2 values together in the public fields proto,
 * nameResolver and typeTable.
 */
package common.bounds;

import i9.x_2;

import t8.P_2;

public final class SignaturePair {
    public final P_2 proto;
    public final x_2 nameResolver;
    public final x_2 typeTable;

    public SignaturePair(P_2 proto, x_2 nameResolver, x_2 typeTable) {
        this.proto = proto;
        this.nameResolver = nameResolver;
        this.typeTable = typeTable;
    }
}
