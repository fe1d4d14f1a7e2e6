/*
 * Runs service.loadPage(page) on ioDispatcher and returns its result unchanged.
 */
package app.conversations

import kotlinx.coroutines.withContext

suspend fun ConversationRepository.loadPage(page: Int) = withContext(ioDispatcher) {
    service.loadPage(page)
}
