/*
 * Reads the saved tags list as a coroutine body. invoke copies this lambda onto the caller's
 * continuation via create and calls invokeSuspend with Unit, which returns the list without
 * suspending.
 */
package app.fields;

import app.lambdas.HeaderBuilder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import prefs.PreferenceStore;

import kotlin.ResultKt;

public final class LoadTagsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FieldPreferences preferences;

    public LoadTagsAction(FieldPreferences preferences, Continuation continuation) {
        super(2, continuation);
        this.preferences = preferences;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadTagsAction(this.preferences, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadTagsAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here before the store is touched.
        ResultKt.throwOnFailure(result);
        // Reads the value stored under the tags key.
        HeaderBuilder tagsPrefs = this.preferences.tagsPrefs;
        Class type = (Class) tagsPrefs.third;
        // The List cast lets a null value through but throws ClassCastException for any other
        // non-List value, so callers of this lambda get either a List or null.
        return (List) ((PreferenceStore) tagsPrefs.first).get(type, (String) tagsPrefs.second);
    }
}
