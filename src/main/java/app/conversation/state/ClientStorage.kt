package app.conversation.state

import app.lambdas.HeaderBuilder
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import storage.KeyValueStore
import visits.VisitType

/**
 * Keeps the client id and the visit type in key/value storage, on its own dispatcher. Both headers
 * write to [preferences] under the keys that SaveClientIdCoroutine and SaveNewVisitTypeCoroutine use.
 */
class ClientStorage(@JvmField val preferences: KeyValueStore, private val dispatcher: CoroutineDispatcher) {
    @JvmField
    val clientIdHeader = HeaderBuilder(preferences, "CLIENT_ID", String::class.java, 8)

    @JvmField
    val visitTypeHeader = HeaderBuilder(preferences, "VISIT_TYPE", String::class.java, 8)

    /** The stored client id, or null. */
    @Suppress("UNCHECKED_CAST")
    suspend fun readClientId(): String? =
        withContext(dispatcher, ReadClientIdCoroutine(this, null) as suspend CoroutineScope.() -> String?)

    /** The stored visit type; NEW when none is stored yet. */
    suspend fun readVisitType(): VisitType = withContext(dispatcher) {
        val stored = preferences.get(visitTypeHeader.third as Class<*>, visitTypeHeader.second as String) as String?
        if (stored == null) VisitType.NEW else VisitType.valueOf(stored)
    }

    companion object {
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(ClientStorage::clientIdHeader, ClientStorage::visitTypeHeader)
    }
}
