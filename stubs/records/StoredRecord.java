// Stand-in for a library's record store (its library is unknown): a stored record.
package records;

public final class StoredRecord {
}
