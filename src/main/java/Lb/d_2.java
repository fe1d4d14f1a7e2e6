package Lb;

/** The navigation's state: its label (a). */
public final class d_2 {
    public final String a;

    public d_2(String a) {
        this.a = a;
    }
}
