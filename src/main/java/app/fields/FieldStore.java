package app.fields;

import kotlin.coroutines.Continuation;

import java.util.LinkedHashMap;
import java.util.List;

public interface FieldStore {
    Object clearCustomFields(Continuation continuation);

    Object saveTags(List list, Continuation continuation);

    Object clearTags(Continuation continuation);

    Object saveCustomFields(LinkedHashMap linkedHashMap, Continuation completion);
}
