package Tb;

import android.net.Uri;

/** The header's state: title (a), description (b), logo (c), background (d), title (e) and description (f) colours. */
public final class b_2 {
    public final String a;
    public final Object b;
    public final Uri c;
    public final Integer d;
    public final Integer e;
    public final Integer f;

    public b_2(String a, Object b, Uri c, Integer d, Integer e, Integer f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
