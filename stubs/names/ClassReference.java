// Stand-in for kotlin-reflect's ClassId under the app's name (its internals): a type.
package names;

public final class ClassReference {
}
