/*
 * Resume state for TicketFieldsRepository.hasChangedFields, keeping the last result, a step label
 * and a fields map between calls.
 */
package app.fields;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FieldsContinuation extends ContinuationImpl {
    public Object result;
    public final TicketFieldsRepository repository;
    public int label;
    public Map fields;

    public FieldsContinuation(TicketFieldsRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit and keeps the step, so a label of 1 becomes Integer.MIN_VALUE +
        // 1.
        this.label |= Integer.MIN_VALUE;
        return this.repository.hasChangedFields(null, this);
    }
}
