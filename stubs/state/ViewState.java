// Stand-in for a view's state value with a Kotlin data-class copy (library not identified): copy takes
// each value whose bit is set in mask from the original.
package state;

public final class ViewState {
    public Object content;
    public int depth;
    public boolean flag;
    public Integer level;
    public Integer mode;
    public boolean flag2;

    public static ViewState copy(ViewState original, Object content, int depth, boolean flag, Integer level,
            Integer mode, boolean flag2, int mask) {
        ViewState copy = new ViewState();
        copy.content = (mask & 1) != 0 ? original.content : content;
        copy.depth = (mask & 2) != 0 ? original.depth : depth;
        copy.flag = (mask & 4) != 0 ? original.flag : flag;
        copy.level = (mask & 8) != 0 ? original.level : level;
        copy.mode = (mask & 16) != 0 ? original.mode : mode;
        copy.flag2 = (mask & 32) != 0 ? original.flag2 : flag2;
        return copy;
    }
}
