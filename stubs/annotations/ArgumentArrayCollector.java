// Stand-in for kotlin-reflect's annotation argument visitor types (its internals under the app's names): the collector of one array argument.
package annotations;

import visitors.ArrayArgumentVisitor;

public final class ArgumentArrayCollector implements ArrayArgumentVisitor {
    public ArgumentArrayCollector(Object owner, int kind) {
    }
}
