// Stand-in for kotlin-reflect's ClassLiteralValue under the app's name (its internals): a type.
package values;

public final class ClassLiteral {
}
