// Stand-in for a library's record store (its library is unknown): a snapshot of a record.
package records;

public final class RecordSnapshot {
    public final StoredRecord record;

    public RecordSnapshot(StoredRecord record) {
        this.record = record;
    }
}
