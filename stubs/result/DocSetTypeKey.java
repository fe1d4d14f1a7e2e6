// Stand-in for kotlin-stdlib's Result companion.
package result;

public final class DocSetTypeKey {
}
