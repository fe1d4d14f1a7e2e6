package app.fields;

import coroutines.Continuation;
import tasks.Completion;

import java.util.LinkedHashMap;
import java.util.List;

public interface FieldStore {
    Object clearCustomFields(Continuation continuation);

    Object saveTags(List list, Continuation continuation);

    Object clearTags(Continuation continuation);

    /**
     * Takes a Completion where the other methods take a Continuation.
     */
    Object saveCustomFields(LinkedHashMap linkedHashMap, Completion completion);
}
