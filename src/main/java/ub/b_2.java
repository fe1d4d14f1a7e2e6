package ub;

/** A value the list's shared transform 1 takes (and ignores). */
public final class b_2 {
}
