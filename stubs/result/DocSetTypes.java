// Stand-in for kotlin-stdlib's Result companion holder.
package result;

public final class DocSetTypes {
    public static final DocSetTypeKey instance = new DocSetTypeKey();
}
