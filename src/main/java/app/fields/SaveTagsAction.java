package app.fields;

import app.lambdas.HeaderBuilder;

import java.util.List;

import kotlin.reflect.KProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import prefs.PreferenceStore;

import kotlin.ResultKt;

public final class SaveTagsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FieldPreferences preferences;
    public final List tags;

    public SaveTagsAction(FieldPreferences preferences, List list, Continuation continuation) {
        super(2, continuation);
        this.preferences = preferences;
        this.tags = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The same list reference, not a copy, is handed to each new instance and then to put.
        return new SaveTagsAction(this.preferences, this.tags, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveTagsAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption before writing. The body never suspends.
        ResultKt.throwOnFailure(obj);
        KProperty[] kPropertyArr = FieldPreferences.properties;
        // Stores the given list under the tags key.
        HeaderBuilder tagsPrefs = this.preferences.tagsPrefs;
        Class type = (Class) tagsPrefs.third;
        ((PreferenceStore) tagsPrefs.first).put((String) tagsPrefs.second, type, this.tags);
        return Unit.INSTANCE;
    }
}
