// Stand-in for a library's record store (its library is unknown): the store.
package records;

import java.util.HashMap;
import java.util.Map;

public class RecordStore {
    public final Map<Object, StoredRecord> records = new HashMap<>();

    public StoredRecord findRecord(Object key) {
        return records.get(key);
    }
}
