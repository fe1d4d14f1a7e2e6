package ub;

/** A value the list's shared transform 0 takes (and ignores). */
public final class a_2 {
}
