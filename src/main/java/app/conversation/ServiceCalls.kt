@file:JvmName("ServiceCalls")

package app.conversation

import app.conversation.state.Ends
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
            ErrorState(e)
        }
    }.startCoroutineUninterceptedOrReturn(completion)

/** Runs [call], a dispatch to the store, for [completion]: the result of the Ends it gives comes back. */
fun outcome(completion: Continuation<Any?>, call: (Continuation<Any?>) -> Any?): Any? =
    suspend { (suspendCoroutineUninterceptedOrReturn<Any?> { call(it) } as Ends).result }
        .startCoroutineUninterceptedOrReturn(completion)
