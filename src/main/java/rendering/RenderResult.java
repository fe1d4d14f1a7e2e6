package rendering;

/**
 * A type that a MessageComponent works with; no file gives it members.
 */
public interface RenderResult {
}
