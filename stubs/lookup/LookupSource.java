// Stand-in for kotlin-reflect's NoLookupLocation under the app's name.
package lookup;

public enum LookupSource {
    FROM_JAVA_LOADER
}
