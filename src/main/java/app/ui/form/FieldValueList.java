/*
 * Wraps the list of answered fields, defaulting to an empty, unmodifiable list when none is given.
 */
package app.ui.form;

import java.util.Collections;
import java.util.List;

/** The answered fields an ItemListView shows. */
public final class FieldValueList {
    public final List fields;

    public FieldValueList(List fields) {
        this.fields = fields;
    }

    public FieldValueList() {
        this(Collections.emptyList());
    }
}
