/*
 * Checks that NetworkStateListener turns connectivity callbacks into connection status events for
 * a store's listeners. Before a store is attached, the listener's actionHandler is a Logger2,
 * which takes the first callback. Once the store is assigned, each callback goes through
 * ConversationReducer and reaches the listener as a ConnectionStatusChanged event on the
 * unconfined scope.
 */
package app.conversation.state

import android.content.Context
import android.net.ConnectivityManager
import app.conversation.ConnectionStatus
import app.conversation.ConnectionStatusChanged
import app.conversation.ConversationListener
import app.conversation.Event
import app.fields.FieldPreferences
import contexts.ContextScope
import kotlinx.coroutines.Dispatchers
import logging.Logger2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetwork
import prefs.PreferenceStore
import viewmodel.ViewModelHolder

@RunWith(RobolectricTestRunner::class)
class NetworkStateListenerTest {
    @Test
    fun networkChangesReachTheStoreAsConnectionStatusEvents() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The unconfined dispatcher delivers events before the assertion without any waiting.
        val scope = ContextScope(Dispatchers.Unconfined)
        val listener = NetworkStateListener(manager, scope)
        assertTrue(listener.actionHandler is Logger2)
        // This callback goes to the default handler, so it adds nothing to the events list below.
        listener.onAvailable(ShadowNetwork.newInstance(1))

        val fields = FieldPreferences(PreferenceStore(context.getSharedPreferences("fields", 0)))
        val store = ViewModelHolder(scope, ConversationReducer(fields)::reduce)
        val events = mutableListOf<Event>()
        store.addListener(object : ConversationListener {
            override fun onEvent(event: Event) { events.add(event) }
        })
        // Replacing the handler sends all later callbacks to the store.
        listener.actionHandler = store
        listener.onAvailable(ShadowNetwork.newInstance(1))
        listener.onLost(ShadowNetwork.newInstance(1))
        // Available maps to CONNECTED and lost maps to DISCONNECTED, in callback order.
        assertEquals(
            listOf(ConnectionStatusChanged(ConnectionStatus.CONNECTED), ConnectionStatusChanged(ConnectionStatus.DISCONNECTED)),
            events
        )
        // The update action prints as a data class holding its status.
        assertEquals("NetworkConnectionStatusUpdate(connectionStatus=CONNECTED)",
            NetworkConnectionStatusUpdate(ConnectionStatus.CONNECTED).toString())
    }
}
