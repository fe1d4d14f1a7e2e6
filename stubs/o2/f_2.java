// Stand-in for the Facebook SDK's suggested-events ViewOnClickListener under a shortened name (the
// SDK is not served here): d is the name of the activity whose view was clicked.
package o2;

public final class f_2 {
    public String d;
}
