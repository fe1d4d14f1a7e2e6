package rb;

import java.util.List;

/** The list's state: its header and rows. */
public final class ListState {
    public final Object header;
    public final List rows;

    public ListState(Object header, List rows) {
        this.header = header;
        this.rows = rows;
    }
}
