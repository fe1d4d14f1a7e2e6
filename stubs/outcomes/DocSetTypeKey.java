// Stands in for kotlin-stdlib's Result.Companion (runCatching's unused companion read).
package outcomes;

public final class DocSetTypeKey {
}
