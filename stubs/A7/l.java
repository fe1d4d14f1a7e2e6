// Stands in for a library coordinator under a shortened name (unsure which): EmitHandler kind 3 reads
// its e (an Hb.a_2). Nothing in the app creates one.
package A7;

public class l {
    public Object e;
}
