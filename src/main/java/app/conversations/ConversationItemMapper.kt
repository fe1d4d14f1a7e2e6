/*
 * Turns conversation models into list rows with a time label, a preview string, author names and
 * an unread count. toConversationItem builds a row from a whole Conversation, while
 * updateConversationItem rewrites an existing row from one new Message. Both go through
 * previewText, resolveAuthorNames and formatTime. On the path that takes author names from a
 * message, those names are saved in ConversationsListCache under the conversation id, and the
 * other path reads them back from there. All cache reads and writes run on cache.dispatcher.
 */
package app.conversations

import android.content.Context
import content.MessageContentType
import comparators.OrderingComparator
import settings.ConversationSource
import storage.ConversationsListCache
import items.ChatDetails
import items.ConversationItem
import items.ConversationListItem
import datetime.toEpochMillis
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageContent
import zendesk.conversationkit.android.model.Participant
import zendesk.messaging.android.internal.conversationslistscreen.conversation.cache.ConversationsListUIPersistenceItem
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.withContext

class ConversationItemMapper(
    val context: Context,
    private val formatter: TimeFormatter,
    private val defaults: ConversationSource,
    private val chatDetails: ChatDetails,
    private val cache: ConversationsListCache,
) {
    /**
     * Builds a list item from the whole conversation. Position comes from chatDetails, and the
     * unread count from responder.
     */
    suspend fun toConversationItem(conversation: Conversation): ConversationListItem {
        val conversationId = conversation.a
        val responder = conversation.j
        // Messages for which c(responder) is true are dropped and the rest are sorted with
        // OrderingComparator(20). When none remain, author names are read from the cache instead
        // of from a message.
        val relevantMessages = conversation.l.filter { !it.c(responder) }.sortedWith(OrderingComparator(20))
        val isEmptyConversation = relevantMessages.isEmpty()
        // displayMessage only feeds the author names, while time and preview below come from
        // latestMessage. A row can therefore show one message's text with another message's
        // author.
        val displayMessage = if (isEmptyConversation) {
            latestMessage(conversation)
        } else {
            relevantMessages.first()
        }
        // unreadCount comes from responder?.c, or 0 when responder is null.
        val position = chatDetails.position
        val latest = latestMessage(conversation)
        val authorNames = resolveAuthorNames(isEmptyConversation, conversationId, displayMessage)
        val displayName = authorNames.first
        val name = authorNames.second
        // With no messages at all, latest is null, so timeText is empty, the stored time is now
        // and the preview is the no-messages string.
        val time = latest?.b()?.let { formatTime(it) } ?: ""
        val preview = previewText(
            message = latest,
            shouldStripPrefix = latest?.c(responder) ?: false,
        )
        return ConversationItem(
            id = conversationId,
            time = latest?.b() ?: LocalDateTime.now(),
            timeText = time,
            name = name,
            displayName = displayName,
            preview = preview,
            unreadCount = responder?.c ?: 0,
            position = position,
        )
    }

    suspend fun updateConversationItem(
        existingConversationItem: ConversationListItem,
        newMessage: Message,
        responder: Participant?,
        isForInactiveConversation: Boolean,
        viewerMessages: Int,
    ): ConversationListItem {
        // This one result decides two things: whether the preview gets the agent label, and
        // whether names are read from the cache by the row's id instead of taken from newMessage.
        val isFromVisitor = newMessage.c(responder)
        val preview = previewText(newMessage, isFromVisitor)
        val time = newMessage.b()
        val authorNames = resolveAuthorNames(isFromVisitor, existingConversationItem.id, newMessage)
        val displayName = authorNames.first
        val name = authorNames.second
        // existingConversationItem must be a ConversationItem, or this cast throws
        // ClassCastException.
        return (existingConversationItem as ConversationItem).copy(
            time = time ?: LocalDateTime.now(),
            timeText = time?.let { formatTime(it) } ?: "",
            name = name,
            displayName = displayName,
            preview = preview,
            unreadCount = if (isForInactiveConversation) {
                viewerMessages + 1
            } else {
                viewerMessages
            },
        )
    }

    /**
     * Picks the preview by content type. When the flag is true, the chosen text becomes the
     * argument of the conversation_item_label_agent format string.
     */
    private fun previewText(
        message: Message?,
        shouldStripPrefix: Boolean,
    ): String {
        if (message == null) {
            return resolveString(R.string.conversation_item_preview_nomessages, shouldStripPrefix)
        }

        return when (message.g.type) {
            MessageContentType.TEXT -> {
                // A Text whose b is null previews as an empty string, which the label still wraps
                // when the flag is set.
                val content = (message.g as MessageContent.Text).b ?: ""
                if (shouldStripPrefix) context.getString(R.string.conversation_item_label_agent, content) else content
            }

            MessageContentType.FILE -> resolveString(R.string.conversation_item_preview_file, shouldStripPrefix)

            MessageContentType.IMAGE -> resolveString(R.string.conversation_item_preview_image, shouldStripPrefix)

            MessageContentType.CAROUSEL -> resolveString(R.string.conversation_item_preview_carousel, shouldStripPrefix)

            MessageContentType.FORM -> resolveString(R.string.conversation_item_preview_form, shouldStripPrefix)

            else -> resolveString(R.string.conversation_item_preview_nomessages, shouldStripPrefix)
        }
    }

    private fun resolveString(resId: Int, shouldAddPrefix: Boolean) = if (shouldAddPrefix) {
        context.getString(R.string.conversation_item_label_agent, context.getString(resId))
    } else {
        context.getString(resId)
    }

    /**
     * Returns the display name first and the name second.
     */
    private suspend fun resolveAuthorNames(
        useCachedNames: Boolean,
        conversationId: String,
        displayMessage: Message?,
    ): Pair<String, String> {
        if (!useCachedNames) {
            val authorName = displayMessage?.b?.c ?: ""
            val displayAuthorName = displayMessage?.b?.d ?: ""

            // Saving is skipped only when both names are empty, so a message without author data
            // leaves an existing entry alone. A single empty field is stored empty and replaced by
            // a default only in the returned pair.
            if (authorName.isNotEmpty() || displayAuthorName.isNotEmpty()) {
                val persistenceItem = ConversationsListUIPersistenceItem(
                    conversationId,
                    authorName,
                    displayAuthorName,
                )
                withContext(cache.dispatcher) {
                    cache.saveItem(persistenceItem)
                }
            }

            return displayAuthorName.ifEmpty { defaults.defaultDisplayName } to authorName.ifEmpty { defaults.defaultName }
        }

        // A missing entry gives both defaults; empty b or c falls back one field at a time.
        val persistenceItem = withContext(cache.dispatcher) {
            cache.loadItem(conversationId)
        } ?: return defaults.defaultDisplayName to defaults.defaultName

        val name = persistenceItem.b.ifEmpty { defaults.defaultName }
        val displayName = persistenceItem.c.ifEmpty { defaults.defaultDisplayName }
        return displayName to name
    }

    fun formatTime(time: LocalDateTime?): String {
        if (time == null) return ""

        val currentTime = LocalDateTime.now()
        // Compares calendar years only. A time on 31 December seen on 1 January already gives 1
        // and uses yearFormatter.
        val yearsBetween = currentTime.year - time.year
        return when {
            yearsBetween >= 1 -> formatter.yearFormatter.format(time)

            // A time at least 24 hours old, or one on an earlier calendar day, shows a date. For
            // example, 23:50 on the 4th seen at 00:10 on the 5th of the same month is under a day
            // old but still gets dateFormatter.
            ChronoUnit.DAYS.between(time, currentTime) >= 1 ||
                (currentTime.monthValue > time.monthValue && currentTime.dayOfMonth != time.dayOfMonth) ||
                (currentTime.monthValue == time.monthValue && (currentTime.dayOfMonth > time.dayOfMonth)) -> {
                formatter.dateFormatter.format(time)
            }

            else -> with(currentTime) {
                // Times under 60000 ms old show the less-than-a-minute string; older same-day
                // times use timeFormatter.
                val isMoreThanOneMinute = toEpochMillis() - time.toEpochMillis() >= 60000
                if (isMoreThanOneMinute) {
                    formatter.timeFormatter.format(time)
                } else {
                    formatter.context.getString(R.string.conversation_item_row_time_less_minute)
                }
            }
        }
    }

    companion object {
        /**
         * Returns null when conversation.l is empty; among equal b() values, maxByOrNull keeps the
         * first.
         */
        fun latestMessage(conversation: Conversation): Message? = conversation.l.maxByOrNull { it.b() }
    }
}
