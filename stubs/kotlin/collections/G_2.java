// Stands in for kotlin-stdlib's EmptyList under a shortened name: holds the real empty list.
package kotlin.collections;

public final class G_2 {
    public static final EmptyList a = EmptyList.INSTANCE;
}
