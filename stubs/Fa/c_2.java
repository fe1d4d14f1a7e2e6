// Stands in for a library's listener registry under a shortened name (which library is unsure):
// only what EmitHandler kind 1 reads, a clock (b) and the listener lists by key (c). Nothing in the
// app creates one.
package Fa;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public class c_2 {
    public Function0 b;
    public LinkedHashMap c;
}
