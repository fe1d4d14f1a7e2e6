package rendering;

/**
 * Marks a state that a MessageComponent works with; no file gives it members.
 */
public interface ExpandableState {
}
