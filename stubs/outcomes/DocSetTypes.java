// Stands in for kotlin-stdlib's Result: only its companion is read.
package outcomes;

public final class DocSetTypes {
    public static final DocSetTypeKey KEY = new DocSetTypeKey();
}
