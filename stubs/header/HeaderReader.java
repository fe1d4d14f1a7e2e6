// Stand-in for kotlin-reflect's ReadKotlinClassHeaderAnnotationVisitor under the app's name: the
// header values read.
package header;

public final class HeaderReader {
    public HeaderKind kind;
    public int[] metadataVersion;
    public String extraString;
    public Integer extraInt;
}
