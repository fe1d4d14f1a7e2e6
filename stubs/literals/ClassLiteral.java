// Stand-in for kotlin-reflect's annotation argument visitor types (its internals under the app's names): a class literal value.
package literals;

public final class ClassLiteral {
}
