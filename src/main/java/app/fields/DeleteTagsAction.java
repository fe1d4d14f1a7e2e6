/*
 * Clears the saved tags as a coroutine body. invoke copies this lambda onto the caller's
 * continuation via create and runs invokeSuspend with Unit. The body never suspends; it writes
 * null under the key and class read from FieldPreferences.tagsPrefs, whose first element is cast
 * to the PreferenceStore.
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

public final class DeleteTagsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FieldPreferences preferences;

    public DeleteTagsAction(FieldPreferences preferences, Continuation continuation) {
        super(2, continuation);
        this.preferences = preferences;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteTagsAction(this.preferences, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteTagsAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Stores null under the tags key.
        HeaderBuilder tagsPrefs = this.preferences.tagsPrefs;
        // Here third is the List class that FieldPreferences passed when it built tagsPrefs; a
        // different class there would change what put receives.
        Class type = (Class) tagsPrefs.third;
        ((PreferenceStore) tagsPrefs.first).put((String) tagsPrefs.second, type, null);
        return Unit.INSTANCE;
    }
}
