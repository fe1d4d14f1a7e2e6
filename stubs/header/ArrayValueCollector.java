// Stand-in for kotlin-reflect's collector of a header's string array (d1, d2) under the app's name.
package header;

import metadata.ArrayArgumentVisitor;

public final class ArrayValueCollector implements ArrayArgumentVisitor {
    public final Object owner;
    public final int index;

    public ArrayValueCollector(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}
