/*
 * Saves a custom fields map as a coroutine body. The map is fixed at construction, and create
 * carries it, with the shared FieldPreferences, into each copy bound to a new continuation.
 * invokeSuspend never suspends: it writes the map under the key and class from customFieldsPrefs
 * and returns Unit.
 */
package app.fields;

import app.lambdas.HeaderBuilder;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import prefs.PreferenceStore;

import kotlin.ResultKt;

public final class SaveCustomFieldsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map fields;
    public final FieldPreferences preferences;

    public SaveCustomFieldsAction(FieldPreferences preferences, Map fields, Continuation continuation) {
        super(2, continuation);
        this.preferences = preferences;
        this.fields = fields;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored. fields must be passed on, or the copy that invoke runs
        // would store null, the same as the delete action.
        return new SaveCustomFieldsAction(this.preferences, this.fields, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveCustomFieldsAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Stores the given map under the custom fields key.
        HeaderBuilder customFieldsPrefs = this.preferences.customFieldsPrefs;
        Class type = (Class) customFieldsPrefs.third;
        ((PreferenceStore) customFieldsPrefs.first).put((String) customFieldsPrefs.second, type, this.fields);
        return Unit.INSTANCE;
    }
}
