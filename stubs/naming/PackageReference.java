// Stand-in for kotlin-reflect's annotation argument visitor types (its internals under the app's names): a class id.
package naming;

public final class PackageReference {
}
