/*
 * Holds one F0.i0_2 instance, created once when this class is loaded.
 */
package app.coroutines;

import F0.i0_2;

public abstract class Defaults {

    public static final i0_2 DEFAULT = new i0_2();
}
