// Stand-in for a library's record store (its library is unknown): a request and its key.
package records;

public final class RecordRequest {
    public Object key;
}
