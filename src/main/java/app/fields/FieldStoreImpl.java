/*
 * Turns each FieldStore call into one action dispatched to the shared ViewModelHolder, either a
 * set or a clear action for custom fields or tags. Clear calls send singleton actions, while save
 * calls wrap the given map or list in a new action. Each method passes the caller's continuation
 * straight through and normalises the outcome.
 */
package app.fields;

import viewmodel.ViewModelHolder;

import app.conversation.state.ClearCustomFieldsAction;
import app.conversation.state.ClearTagsAction;
import app.conversation.state.SetCustomFieldsAction;
import app.conversation.state.SetTagsAction;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FieldStoreImpl implements FieldStore {
    public final ViewModelHolder store;

    public FieldStoreImpl(ViewModelHolder store) {
        this.store = store;
    }

    @Override
    public final Object saveCustomFields(LinkedHashMap fields, Continuation completion) {
        Object dispatch = this.store.dispatch(new SetCustomFieldsAction(fields), completion);
        // If dispatch suspends, its COROUTINE_SUSPENDED marker must go back to the caller
        // unchanged so the coroutine can resume later; any other return, whatever its value, is
        // reported as Unit.
        return dispatch == CoroutineSingletons.COROUTINE_SUSPENDED ? dispatch : Unit.INSTANCE;
    }

    @Override
    public final Object clearCustomFields(Continuation continuation) {
        Object dispatch = this.store.dispatch(ClearCustomFieldsAction.INSTANCE, continuation);
        return dispatch == CoroutineSingletons.COROUTINE_SUSPENDED ? dispatch : Unit.INSTANCE;
    }

    @Override
    public final Object saveTags(List tags, Continuation continuation) {
        Object dispatch = this.store.dispatch(new SetTagsAction(tags), continuation);
        return dispatch == CoroutineSingletons.COROUTINE_SUSPENDED ? dispatch : Unit.INSTANCE;
    }

    @Override
    public final Object clearTags(Continuation continuation) {
        Object dispatch = this.store.dispatch(ClearTagsAction.INSTANCE, continuation);
        return dispatch == CoroutineSingletons.COROUTINE_SUSPENDED ? dispatch : Unit.INSTANCE;
    }
}
