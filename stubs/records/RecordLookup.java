// Stand-in for a library's record store (its library is unknown): a lookup of one record.
package records;

public class RecordLookup {
    public Object store;
    public Object request;

    public void prepare(boolean locked) {
    }
}
