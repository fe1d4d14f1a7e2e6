/*
 * Clears the saved custom fields as a coroutine body. invoke builds a fresh copy bound to the
 * caller's continuation through create, then runs invokeSuspend once with Unit. That body has no
 * suspension point, so it finishes in one step. It writes null through the store, key and class
 * held in the shared FieldPreferences.customFieldsPrefs.
 */
package app.fields;

import app.lambdas.HeaderBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import prefs.PreferenceStore;

import kotlin.ResultKt;

public final class DeleteCustomFieldsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FieldPreferences preferences;

    public DeleteCustomFieldsAction(FieldPreferences preferences, Continuation continuation) {
        super(2, continuation);
        this.preferences = preferences;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteCustomFieldsAction(this.preferences, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteCustomFieldsAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed result holds a failure, so nothing is written after an error.
        ResultKt.throwOnFailure(result);
        // Stores null under the custom fields key.
        HeaderBuilder customFieldsPrefs = this.preferences.customFieldsPrefs;
        Class type = (Class) customFieldsPrefs.third;
        ((PreferenceStore) customFieldsPrefs.first).put((String) customFieldsPrefs.second, type, null);
        return Unit.INSTANCE;
    }
}
