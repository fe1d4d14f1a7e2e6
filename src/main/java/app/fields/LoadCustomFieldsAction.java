package app.fields;

import app.lambdas.HeaderBuilder;

import java.util.Map;

import kotlin.reflect.KProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import prefs.PreferenceStore;

import kotlin.ResultKt;

public final class LoadCustomFieldsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FieldPreferences preferences;

    public LoadCustomFieldsAction(FieldPreferences preferences, Continuation continuation) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, continuation);
        this.preferences = preferences;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadCustomFieldsAction(this.preferences, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadCustomFieldsAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption before reading. The body never suspends.
        ResultKt.throwOnFailure(obj);
        KProperty[] kPropertyArr = FieldPreferences.properties;
        // Reads the value stored under the custom fields key.
        HeaderBuilder customFieldsPrefs = this.preferences.customFieldsPrefs;
        Class type = (Class) customFieldsPrefs.third;
        // get takes the type before the key, unlike put. A stored value that is not a Map throws
        // ClassCastException; null passes through the cast.
        return (Map) ((PreferenceStore) customFieldsPrefs.first).get(type, (String) customFieldsPrefs.second);
    }
}
