/*
 * Reads the saved custom fields map as a coroutine body. invoke rebinds a copy to the caller's
 * continuation through create and runs invokeSuspend with Unit. That body never suspends, so the
 * map is the lambda's direct return value.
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

public final class LoadCustomFieldsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FieldPreferences preferences;

    public LoadCustomFieldsAction(FieldPreferences preferences, Continuation continuation) {
        super(2, continuation);
        this.preferences = preferences;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadCustomFieldsAction(this.preferences, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadCustomFieldsAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Reads the value stored under the custom fields key.
        HeaderBuilder customFieldsPrefs = this.preferences.customFieldsPrefs;
        Class type = (Class) customFieldsPrefs.third;
        // The store is read with class then key, the reverse of put's key then class. The result
        // is cast to Map, so a value of another type throws ClassCastException, while null passes
        // the cast.
        return (Map) ((PreferenceStore) customFieldsPrefs.first).get(type, (String) customFieldsPrefs.second);
    }
}
