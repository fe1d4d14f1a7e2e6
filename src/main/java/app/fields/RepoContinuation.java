/*
 * Resume state for TicketFieldsRepository.fetchTicketFields, keeping the last result, a step
 * label, a fields map and an owner repository between steps.
 */
package app.fields;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoContinuation extends ContinuationImpl {
    public Object result;
    public final TicketFieldsRepository repository;
    public int label;
    public Map fields;
    public TicketFieldsRepository owner;

    public RepoContinuation(TicketFieldsRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit but keeps the step number in the lower bits before fetchTicketFields
        // is reentered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchTicketFields(this);
    }
}
