/*
 * A conversation's state; Conversation's status field defaults to ACTIVE.
 */
package status

enum class ConversationStatus { ACTIVE, IDLE }
