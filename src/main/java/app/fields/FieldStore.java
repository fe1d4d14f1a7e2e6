/*
 * Suspend-style contract for saving and clearing tags and custom fields, with each call taking the
 * caller's Continuation as its last argument.
 */
package app.fields;

import kotlin.coroutines.Continuation;

import java.util.LinkedHashMap;
import java.util.List;

public interface FieldStore {
    Object clearCustomFields(Continuation continuation);

    Object saveTags(List tags, Continuation continuation);

    Object clearTags(Continuation continuation);

    Object saveCustomFields(LinkedHashMap fields, Continuation completion);
}
