@file:JvmName("ServiceCalls")

package app.conversation

import app.conversation.state.ConversationAction2
import app.conversation.state.ConversationResult
import app.conversation.state.ConversationSendResult
import app.conversation.state.Ends
import app.conversation2.ConversationRepository
import app.model.ConversationActionType
import state.MessageRecord
import viewmodel.ViewModelHolder
import zendesk.conversationkit.android.model.Conversation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs [call] (a suspending call given its continuation) for [completion]: its value comes back as
 * Success, a throwable it ends with as ErrorState.
 */
fun result(completion: Continuation<Any?>, call: (Continuation<Any?>) -> Any?): Any? =
    suspend {
        try {
            Success(suspendCoroutineUninterceptedOrReturn<Any?> { call(it) })
        } catch (e: Throwable) {
            errorState(e)
        }
    }.startCoroutineUninterceptedOrReturn(completion)

/** Starts the session of a kept user that has none (a restored user's start may have failed), as a new user's calls do. */
suspend fun ConversationRepository.session() {
    if (user != null) startSession()
}

/** Runs [call], a call of the repository, as [result] does, once the kept user's session has started. */
fun inSession(repository: ConversationRepository, completion: Continuation<Any?>, call: (Continuation<Any?>) -> Any?): Any? = result(completion) { c ->
    suspend {
        repository.session()
        suspendCoroutineUninterceptedOrReturn<Any?> { call(it) }
    }.startCoroutineUninterceptedOrReturn(c)
}

/** The id of the user's default conversation (one is created when there is none), once the kept user's session has started. */
fun conversationId(repository: ConversationRepository, completion: Continuation<Any?>): Any? =
    suspend { repository.session(); repository.resolveConversationId(null) }.startCoroutineUninterceptedOrReturn(completion)

/** Runs [call], a dispatch to the store, for [completion]: the result of the Ends it gives comes back. */
fun outcome(completion: Continuation<Any?>, call: (Continuation<Any?>) -> Any?): Any? =
    suspend { (suspendCoroutineUninterceptedOrReturn<Any?> { call(it) } as Ends).result }
        .startCoroutineUninterceptedOrReturn(completion)

/** A failed call's ErrorState: a failed HTTP response as http.HttpException, which ConversationResult's checks read. */
fun errorState(e: Throwable) = ErrorState(if (e is retrofit2.HttpException && e !is http.HttpException) http.HttpException(e.response()!!) else e)

/** Deletes the message at [index] of the user's default conversation (as fetched) through the repository's delete call. */
fun deleteMessage(repository: ConversationRepository, index: Int, completion: Continuation<Any?>): Any? = result(completion) { c ->
    suspend {
        repository.session()
        val id = repository.resolveConversationId(null) as String
        repository.deleteMessage(MessageRecord(id, (repository.fetchConversation(id) as Conversation).l[index].a))
    }.startCoroutineUninterceptedOrReturn(c)
}

/**
 * Sends the user's activity (typing, read) into a conversation through the repository; once sent,
 * the listeners of [store] get its events (ConversationSendResult through ConversationAction2 kind 3:
 * a TypingEvent, by which the list refreshes the row of a conversation read on the screen).
 */
fun sendActivity(repository: ConversationRepository, store: ViewModelHolder, type: ConversationActionType, conversationId: String, completion: Continuation<Any?>): Any? =
    result(completion) { c ->
        suspend {
            repository.session()
            repository.sendActivity(type to conversationId)
            store.publish(ConversationResult.buildList(ConversationAction2(3, ConversationSendResult(Success(UserActivity(conversationId, type))))))
        }.startCoroutineUninterceptedOrReturn(c)
    }
