/*
 * Saves a tags list as a coroutine body. invoke makes a copy bound to the caller's continuation
 * through create, carrying the list and FieldPreferences. It then runs invokeSuspend with Unit,
 * which writes the list under the tags key and class without suspending.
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

public final class SaveTagsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FieldPreferences preferences;
    public final List tags;

    public SaveTagsAction(FieldPreferences preferences, List tags, Continuation continuation) {
        super(2, continuation);
        this.preferences = preferences;
        this.tags = tags;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveTagsAction(this.preferences, this.tags, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveTagsAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result first, so a failure never reaches the store.
        ResultKt.throwOnFailure(result);
        // Stores the given list under the tags key.
        HeaderBuilder tagsPrefs = this.preferences.tagsPrefs;
        // The List class set in FieldPreferences is passed to put together with the key and the
        // list.
        Class type = (Class) tagsPrefs.third;
        ((PreferenceStore) tagsPrefs.first).put((String) tagsPrefs.second, type, this.tags);
        return Unit.INSTANCE;
    }
}
