package rb;

import com.google.android.gms.internal.measurement.F1_2;

/** The list's rendering: row tap, row action, end of list reached, state. */
public final class ListRendering {
    public final Object onRowTap;
    public final Object onRowAction;
    public final Object onEndReached;
    public final ListState state;

    public ListRendering(F1_2 builder) {
        this.onRowTap = builder.a;
        this.onRowAction = builder.b;
        this.onEndReached = builder.c;
        this.state = (ListState) builder.d;
    }
}
