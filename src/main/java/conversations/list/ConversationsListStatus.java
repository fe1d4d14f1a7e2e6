/*
 * Load outcomes of the conversations list: success, two failures, loading and idle.
 */
package conversations.list;

public enum ConversationsListStatus {
    SUCCESS,
    FAILED_ENTRY_POINT,
    FAILED_CONVERSATIONS,
    LOADING,
    IDLE,
}
