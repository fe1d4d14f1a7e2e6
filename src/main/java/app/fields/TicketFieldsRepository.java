package app.fields;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * The ticket-fields repository whose suspending calls FieldsContinuation and RepoContinuation
 * resume. Only these two calls are known: no file gives their bodies or creates a repository.
 */
public interface TicketFieldsRepository {
    Object hasChangedFields(Map fields, Continuation continuation);

    Object fetchTicketFields(Continuation continuation);
}
