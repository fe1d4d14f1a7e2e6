package info;

/**
 * The state that a MessageComponent creates; no file gives it members.
 */
public interface ContextInfo {
}
