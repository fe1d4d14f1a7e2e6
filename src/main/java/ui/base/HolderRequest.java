package ui.base;

/**
 * What a MessageComponent gets to create its holder from; no file gives it members.
 */
public interface HolderRequest {
}
