/*
 * Flow collector whose emit acts on each value with the single target, according to the fixed
 * kind. Kind 0 reads a DataStoreCore's state, 1 walks a registry's key-to-listener map, 2 passes
 * the value to target.d.set, 3 posts a ScreenStateTask, and any other kind hands the value to a
 * Consumer. Only kind 0 can suspend; every other case returns Unit at once.
 */
package app.coroutines;

import F0.DataStoreCore;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import conversation.ScreenStateTask;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

// The kind selects which action is performed for each emitted value.
public final class EmitHandler implements FlowCollector {

    /**
     * Chosen once at construction and read on every emit.
     */
    public final int kind;
    /**
     * Its required type depends on kind: DataStoreCore, Fa.c_2, H5.F_2, A7.l or a Consumer.
     */
    public final Object target;

    /**
     * Each case casts target without checking, so kind and target type must be paired by the
     * caller. Any kind other than 0 to 3 treats target as a Consumer.
     */
    public EmitHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object target = this.target;
        switch (kind) {
            case 0: {
                // The emitted value only acts as a signal; it must be Unit, or the cast throws.
                Unit unit = (Unit) obj;
                DataStoreCore store = (DataStoreCore) target;
                Object result;
                // A Failure state skips DataStoreCore.readState entirely and simply returns Unit.
                if (!(store.cache.currentState() instanceof Failure)) {
                    result = DataStoreCore.readState(store, true, continuation);
                    // COROUTINE_SUSPENDED is returned as is, so the collector resumes later
                    // through the continuation. Any finished result from readState becomes Unit.
                    if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result = Unit.INSTANCE;
                    }
                } else {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 1: {
                // A null Boolean would throw NullPointerException on unboxing.
                boolean boolValue = ((Boolean) obj).booleanValue();
                Fa.c_2 registry = (Fa.c_2) target;
                // Goes over each listener of each key; nothing is called on a listener.
                if (boolValue) {
                    int ignored = fb.a_2.a;
                    LinkedHashMap map = registry.c;
                    Iterator iterator = map.keySet().iterator();
                    while (iterator.hasNext()) {
                        Object key = iterator.next();
                        // A null key or list entry makes checkNotNull throw NullPointerException,
                        // which ends the walk.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(key);
                        List list = (List) map.get(key);
                        // Keys whose list is null are skipped.
                        if (list != null) {
                            Iterator listIterator = ((Iterable) list).iterator();
                            while (listIterator.hasNext()) {
                                kotlin.jvm.internal.Intrinsics.checkNotNull(listIterator.next());
                            }
                        }
                    }
                } else {
                    int ignored = fb.a_2.a;
                    LinkedHashMap map = registry.c;
                    // Unlike the true branch, this walk also calls registry.b once per listener
                    // and reads the result as a long. For example, key A with two listeners and
                    // key B with a null list give two calls. The result must be a Number, or the
                    // cast throws.
                    Iterator iterator = map.keySet().iterator();
                    while (iterator.hasNext()) {
                        Object key = iterator.next();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(key);
                        List list = (List) map.get(key);
                        if (list != null) {
                            Iterator listIterator = ((Iterable) list).iterator();
                            while (listIterator.hasNext()) {
                                kotlin.jvm.internal.Intrinsics.checkNotNull(listIterator.next());
                                ((Number) registry.b.invoke()).longValue();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // The value must be an H5.n_2 and is passed to target.d.set.
                H5.n_2 update = (H5.n_2) obj;
                ((H5.F_2) target).d.set(update);
                return Unit.INSTANCE;
            }
            case 3: {
                // The screen state and owner are wrapped in a ScreenStateTask and handed to owner.e.b.
                conversation.ConversationScreenState screenState = (conversation.ConversationScreenState) obj;
                A7.l owner = (A7.l) target;
                ((Hb.a_2) owner.e).b(new ScreenStateTask(owner, screenState, 1));
                return Unit.INSTANCE;
            }
            // Every other kind, including negative ones, forwards the raw value to the Consumer
            // and returns Unit.
            default:
                ((androidx.core.util.Consumer) target).accept(obj);
                return Unit.INSTANCE;
        }
    }
}
