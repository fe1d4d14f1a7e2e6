// Stand-in under a shortened Play services name (a release build's merged builder): the rendering builder of the list's button, and the value builder that SwitchRunnable's AudioSource and Personalization parts fill.
package com.google.android.gms.internal.measurement;

/** The builder of a button's rendering: its action (b) and state (c). */
public final class W1_2 {
    public Object b;
    public Object c;
}
