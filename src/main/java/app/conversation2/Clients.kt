@file:JvmName("Clients")

package app.conversation2

import app.api.ApiRequest
import app.conversation.state.ClientFactory
import app.conversation.state.SaveClientIdCoroutine
import app.conversation.state.SaveNewVisitTypeCoroutine
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import zendesk.conversationkit.android.internal.rest.model.ClientDto

/**
 * This device's client of the app user, with the push token: its id is the one that the client storage
 * keeps (a new one is kept the first time), and its info the host app's.
 */
@Suppress("UNCHECKED_CAST")
suspend fun ConversationRepository.client(): ClientDto {
    val clientId = clientStorage.readClientId()
        ?: UUID.randomUUID().toString().also { withContext(dispatcher, SaveClientIdCoroutine(clientStorage, it, null) as suspend CoroutineScope.() -> Any?) }
    return ClientFactory(appId, user?.a, identity.hostAppInfo, clientId).createClient(null, clientId, pushToken)
}

/** The request that creates the app user from this device's client; the visit is kept as a new one. */
@Suppress("UNCHECKED_CAST")
suspend fun ConversationRepository.newUser(): ApiRequest {
    withContext(dispatcher, SaveNewVisitTypeCoroutine(clientStorage, null) as suspend CoroutineScope.() -> Any?)
    return ApiRequest(client = client())
}
