// Stand-in under a shortened library name: the list's rendering builder (rb.ListRendering), ML Kit face detection's log event builder for TaggedHolder (mlkit face detection is not served),
// and kotlin-reflect's type-parameter upper-bound eraser that ConversationAction2 kind 22 drives (a: its projection computer, b: the erased default type).
package com.google.android.gms.internal.measurement;

public final class F1_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;

    public F1_2() {
    }

    public F1_2(int kind) {
    }

    public Object h(reflect.types.ErasureAttributes attributes) {
        return b;
    }

    public Object k(reflect.descriptors.TypeParameter parameter, reflect.types.ErasureAttributes attributes) {
        return parameter.defaultType();
    }

    public reflect.types.BoundSet q(reflect.types.Substitutor substitutor, java.util.List<reflect.types.TypeRef> bounds, reflect.types.ErasureAttributes attributes) {
        java.util.ArrayList<Object> substituted = new java.util.ArrayList<>();
        for (reflect.types.TypeRef bound : bounds) {
            substituted.add(substitutor.substitute(bound));
        }
        return new reflect.types.BoundSet(new reflect.types.BoundList(substituted));
    }
}
