package app.coroutines;

import android.view.ViewTreeObserver;

import java.io.FileWriter;
import java.io.Writer;

import conversation.m0_2;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import zendesk.conversationkit.android.model.Conversation;

/**
 * The kind decides what first, second and third hold. Each case casts them without checking, so
 * constructor arguments must match the kind.
 */
public final class CallbackHandler extends Lambda implements Function1 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public CallbackHandler(Object actual, Object input, Object target, int i) {
        super(1);
        kind = i;
        this.first = actual;
        this.second = input;
        this.third = target;
    }

    public CallbackHandler(B8.d_2 target, com.google.firebase.messaging.q_2 input) {
        super(1);
        kind = 0;
        this.first = target;
        this.second = input;
        // For kind 0, third is always UpdateCancelHandler, which receives each element drained
        // below together with the cause.
        this.third = UpdateCancelHandler.INSTANCE;
    }

    /**
     * The argument order differs from the fields: the function goes into first.
     */
    public CallbackHandler(ub.g_2 secondValue, lb.o_2 thirdValue, Function1 function) {
        super(1);
        kind = 5;
        this.second = secondValue;
        this.third = thirdValue;
        this.first = function;
    }

    @Override
    public final Object invoke(Object t) {
        Throwable t2;
        try {
            switch (kind) {
                case 0: {
                    t2 = (Throwable) t;
                    ((Function1) first).invoke(t2);
                    com.google.firebase.messaging.q_2 actor = (com.google.firebase.messaging.q_2) second;
                    ((w9.g_2) actor.d).i(t2, false);
                    Unit unit;
                    // Drains e() until it returns null or a w9.m_2, which counts as empty. Each
                    // element found is passed to third with the cause.
                    do {
                        Object e = ((w9.g_2) actor.d).e();
                        unit = null;
                        if (e instanceof w9.m_2) {
                            e = null;
                        }
                        if (e != null) {
                            ((Function2) third).invoke(e, t2);
                            unit = Unit.INSTANCE;
                        }
                    } while (unit != null);
                    return Unit.INSTANCE;
                }
                case 1: {
                    Writer writer = (FileWriter) t;
                    Fb.a_2 serializer = ((Gb.c_2) first).b;
                    // Serializes second as the class held in third. An IOException from write
                    // reaches the caller unchanged through sneakyThrow.
                    writer.write(serializer.n((Class) third, second));
                    return Unit.INSTANCE;
                }
                case 2: {
                    t2 = (Throwable) t;
                    ViewTreeObserver viewTreeObserver = (ViewTreeObserver) second;
                    // Removing a listener through a dead ViewTreeObserver throws
                    // IllegalStateException, so the view's current observer is used instead.
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.removeOnPreDrawListener((M1.h_2) third);
                    } else {
                        ((M1.e_2) first).a.getViewTreeObserver().removeOnPreDrawListener((M1.h_2) third);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    String str = (String) t;
                    String id = (String) first;
                    // A null id makes this a no-op. v is called only when i() is true.
                    if (id != null) {
                        F6.y_2 helper = ((conversation.G_2) second).h;
                        if (helper.i()) {
                            helper.v(id);
                        }
                        jb.s_2 event = new jb.s_2(str, null, id, null);
                        ((m0_2) third).t(event);
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    conversation.K_2 callbacks = (conversation.K_2) t;
                    conversation.L_2 state = (conversation.L_2) first;
                    Conversation conversation = state.f;
                    // A state without a conversation gives a null id, which is still passed to
                    // every handler below.
                    String conversationId = conversation != null ? conversation.a : null;
                    // Copies every field from callbacks first. Only o keeps a copied value, which
                    // is transformed below. All other fields are then overwritten.
                    com.google.firebase.messaging.p_2 builder = new com.google.firebase.messaging.p_2();
                    builder.b = callbacks.b;
                    builder.d = callbacks.c;
                    builder.c = callbacks.d;
                    builder.g = callbacks.e;
                    builder.h = callbacks.f;
                    builder.i = callbacks.g;
                    builder.e = callbacks.h;
                    builder.f = callbacks.i;
                    builder.j = callbacks.j;
                    builder.a = callbacks.a;
                    builder.p = callbacks.o;
                    builder.k = callbacks.k;
                    builder.l = callbacks.l;
                    builder.m = callbacks.m;
                    builder.n = callbacks.n;
                    builder.q = callbacks.p;
                    builder.r = callbacks.q;
                    builder.o = callbacks.r;
                    conversation.G_2 config = (conversation.G_2) second;
                    m0_2 viewModel = (m0_2) third;
                    builder.d = (Function1) config.l.invoke(viewModel, conversationId);
                    builder.c = config.d;
                    builder.b = new conversation.A_2(conversationId, config, 1);
                    builder.h = new jb.z_2(conversationId, viewModel, 1);
                    builder.i = new T8.f_2(21, viewModel);
                    builder.g = new jb.z_2(conversationId, viewModel, 3);
                    builder.e = config.e;
                    builder.f = config.p;
                    builder.j = new U8.a_2(1, conversationId, viewModel);
                    builder.a = new Pa.M0_2(23, viewModel);
                    builder.p = (Function2) config.m.invoke(conversationId);
                    builder.k = (Function0) config.n.invoke(conversationId);
                    builder.m = config.c;
                    builder.n = config.o;
                    builder.l = new jb.z_2(conversationId, viewModel, 0);
                    builder.q = new jb.z_2(conversationId, viewModel, 2);
                    builder.r = new jb.z_2(conversationId, viewModel, 2);
                    // o is the only field derived from the copy: callbacks.r is passed through
                    // i9.e_2.
                    builder.o = (conversation.L_2) new i9.e_2(config, viewModel, conversationId, state, 1).invoke((conversation.L_2) builder.o);
                    return new conversation.K_2(builder);
                }
                case 5: {
                    Xb.i_2 source = (Xb.i_2) t;
                    // c is built from source.b by wrapping it with the helper and third. b ends up
                    // as a wrapper around first and the helper.
                    Xb.h_2 builder = new Xb.h_2(0);
                    builder.b = source.a;
                    builder.c = source.b;
                    Xb.j_2 current = (Xb.j_2) builder.c;
                    ub.g_2 helper = (ub.g_2) second;
                    builder.c = (Xb.j_2) new A2.C_2(16, helper, (lb.o_2) third).invoke(current);
                    builder.b = new A2.C_2(17, (Function1) first, helper);
                    return new Xb.i_2(builder);
                }
                case 6: {
                    t2 = (Throwable) t;
                    L9.y_2 marker = w9.i_2.l;
                    Object element = first;
                    // Does nothing when first is the w9.i_2.l marker. Otherwise a non-null event
                    // from z9.a_2.a is reported into the context.
                    if (element != marker) {
                        Function1 callback = ((w9.g_2) second).b;
                        CoroutineContext context = ((C9.e_2) (C9.f_2) third).a;
                        A3.b_2 newExceptionEvent = z9.a_2.a(callback, element, null);
                        if (newExceptionEvent != null) {
                            u9.C_2.p(context, newExceptionEvent);
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    t2 = (Throwable) t;
                    // Same reporting as kind 6 without the marker check. Here third must itself be
                    // a CoroutineContext.
                    A3.b_2 newExceptionEvent = z9.a_2.a((Function1) first, second, null);
                    if (newExceptionEvent != null) {
                        u9.C_2.p((CoroutineContext) third, newExceptionEvent);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable as-is, including checked ones, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (for example from Writer.write) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
