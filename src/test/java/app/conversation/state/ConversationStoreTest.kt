/*
 * Covers how action results become listener events and how a ViewModelHolder store runs actions
 * through a reducer. MessageMapper, ValueSupplier, ConversationSupplier and ConversationAction2
 * each turn a result into events, which ConversationResult.buildList collects. The store hands the
 * events a reducer returns to its listeners, then dispatches the supplementary actions and then
 * the following action. FieldStoreImpl is checked on top of the store, both with
 * ConversationReducer writing to preferences and with a reducer that suspends.
 */
package app.conversation.state

import app.conversation.ConversationListener
import app.conversation.ConversationReadEvent
import app.conversation.ConversationUpdateEvent
import app.conversation.ErrorEvent
import app.conversation.ErrorState
import app.conversation.Event
import app.conversation.MessageEvent
import app.conversation.MessageReceivedEvent
import app.conversation.ParticipantEvent
import app.conversation.Success
import app.conversation.AgentTypingEvent
import app.conversation.TransportEvent
import app.fields.FieldPreferences
import app.ids.IdSource
import app.fields.FieldStoreImpl
import app.fields.LoadCustomFieldsAction
import app.fields.LoadTagsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.PreferenceStore
import viewmodel.ViewModelHolder
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Message

@RunWith(RobolectricTestRunner::class)
class ConversationStoreTest {
    private val conversation = Conversation("c1")
    private val message = Message("m1")

    /**
     * Records events in arrival order so tests can compare the exact sequence.
     */
    private class Recorder : ConversationListener {
        val events = mutableListOf<Event>()
        override fun onEvent(event: Event) { events.add(event) }
    }

    @Test
    fun resultsBecomeEventsForListeners() {
        // A successful snapshot gives an update event for its message, then a received event for
        // its conversation.
        val ok = ConversationSnapshot("c1", Success(message), null, conversation)
        assertEquals(listOf(ConversationUpdateEvent("c1", message), MessageReceivedEvent(conversation)),
            ConversationResult.buildList(MessageMapper(ok, 1)))
        // On failure, the message passed as the third argument, m2, is still announced as an
        // update.
        val failed = ConversationSnapshot("c1", ErrorState(IllegalStateException()), Message("m2"), null)
        assertEquals(listOf(ConversationUpdateEvent("c1", Message("m2"))), ConversationResult.buildList(MessageMapper(failed, 1)))
        // A success with no message and no conversation yields no events.
        assertEquals(emptyList<Event>(),
            ConversationResult.buildList(MessageMapper(ConversationSnapshot("c1", Success(null), null, null), 1)))

        val error = IllegalStateException("x")
        // The second argument picks the event: 0 wraps the success value, 1 wraps the error.
        assertEquals(MessageEvent(conversation), ConversationSupplier(ConversationResponse(Success(conversation)), 0).invoke())
        assertEquals(ParticipantEvent(error), ConversationSupplier(ConversationResponse(ErrorState(error)), 1).invoke())
        assertEquals(AgentTypingEvent("c1"), ValueSupplier(ValueResponse(Success("c1")), 0).invoke())
        assertEquals(TransportEvent(error), ValueSupplier(ValueResponse(ErrorState(error)), 1).invoke())
        // Selector 1 paired with a success value fails with ClassCastException, so the selector
        // must fit the result.
        val mismatch = runCatching { ValueSupplier(ValueResponse(Success("c1")), 1).invoke() }.exceptionOrNull()
        assertTrue(mismatch is ClassCastException)
    }

    @Test
    fun eachKindOfResultAddsItsEventsOrNone() {
        val error = IllegalStateException("x")
        // Kind 1 with a received result gives a read event, then the received event.
        assertEquals(listOf(ConversationReadEvent("c1", message), MessageReceivedEvent(conversation)),
            ConversationResult.buildList(ConversationAction2(1, MessageReceivedResult(message, "c1", conversation))))
        // A prepared message, a failed send and a successful auth add no events; only the failed
        // auth adds an ErrorEvent.
        assertEquals(emptyList<Event>(),
            ConversationResult.buildList(ConversationAction2(0, MessagePreparedResult(message, "c1", null, false, null))))
        assertEquals(emptyList<Event>(), ConversationResult.buildList(ConversationAction2(3, ConversationSendResult(ErrorState(error)))))
        assertEquals(listOf(ErrorEvent(error)), ConversationResult.buildList(ConversationAction2(8, AuthOutcome(ErrorState(error)))))
        assertEquals(emptyList<Event>(), ConversationResult.buildList(ConversationAction2(8, AuthOutcome(Success(1)))))
        // An unknown kind counts ids; a target of the wrong type fails.
        val ids = IdSource()
        // For an unknown kind, each call returns the next number from the IdSource, starting at 0.
        assertEquals(listOf(0, 1), List(2) { ConversationAction2(99, ids).invoke("id") })
        // Kind 1 applied to a ListBuilder fails the cast to the target that kind expects.
        assertTrue(runCatching { ConversationAction2(1, ids).invoke(ListBuilder { }) }.exceptionOrNull() is ClassCastException)
    }

    @Test
    fun storePublishesEventsOfEachResultAndRunsItsFollowUps() {
        val seen = mutableListOf<Action>()
        val event = MessageReceivedEvent(conversation)
        // The reducer answers GetConversations with one event, a supplementary ClearTagsAction and
        // a following ClearCacheAction. Every other action ends with no events.
        val store = ViewModelHolder(CoroutineScope(Dispatchers.Unconfined)) { action ->
            seen.add(action)
            if (action is GetConversations) Continues(events = listOf(event), supplementaryActions = listOf(ClearTagsAction.INSTANCE),
                followingAction = ClearCacheAction.INSTANCE)
            else Ends()
        }
        val recorder = Recorder()
        store.addListener(recorder)
        // Adding the same listener twice keeps a single registration.
        store.addListener(recorder)
        assertEquals(1, store.listeners.size)
        runBlocking { store.dispatch(GetConversations(5)) }
        // After the original action, supplementary actions run before the following action.
        assertEquals(listOf(GetConversations(5), ClearTagsAction.INSTANCE, ClearCacheAction.INSTANCE), seen)
        assertEquals(listOf<Event>(event), recorder.events)
        store.removeListener(recorder)
        runBlocking { store.dispatch(GetConversations(5)) }
        // After removal, a second dispatch reaches no listener, so the count stays at 1.
        assertEquals(1, recorder.events.size)
        assertEquals("GetConversations(offset=5)", GetConversations(5).toString())
        // LoginUserAction prints under the name LoginUser.
        assertEquals("LoginUser(jwt=x)", LoginUserAction("x").toString())
    }

    @Test
    fun fieldStoreKeepsCustomFieldsAndTagsThroughTheStore() = runBlocking {
        val fields = FieldPreferences(PreferenceStore(RuntimeEnvironment.getApplication().getSharedPreferences("f", 0)))
        // The reducer writes to the same FieldPreferences that the load blocks read.
        val store = FieldStoreImpl(ViewModelHolder(CoroutineScope(Dispatchers.Unconfined), ConversationReducer(fields)::reduce))
        val map = linkedMapOf<Any?, Any?>("size" to 42)
        store.saveCustomFields(map)
        store.saveTags(listOf("vip"))

        @Suppress("UNCHECKED_CAST")
        suspend fun load(block: Any) = withContext(Dispatchers.Unconfined, block as suspend CoroutineScope.() -> Any?)
        // assertSame shows the loaded map is the very instance that was saved.
        assertSame(map, load(LoadCustomFieldsAction(fields, null)))
        assertEquals(listOf("vip"), load(LoadTagsAction(fields, null)))
        store.clearCustomFields()
        store.clearTags()
        assertNull(load(LoadCustomFieldsAction(fields, null)))
        assertNull(load(LoadTagsAction(fields, null)))
        // Stores a String under the tags key, so loading tags then fails with ClassCastException.
        fields.tagsPrefs.let { (it.first as PreferenceStore).put(it.second as String, String::class.java, "vip") }
        assertTrue(runCatching { load(LoadTagsAction(fields, null)) }.exceptionOrNull() is ClassCastException)
    }

    @Test
    fun fieldStoreWaitsWhenTheStoreSuspends() = runBlocking {
        val seen = mutableListOf<Action>()
        val store = FieldStoreImpl(ViewModelHolder(CoroutineScope(Dispatchers.Unconfined)) { action ->
            yield()
            seen.add(action)
            Ends()
        })
        // saveTags and clearTags wait for the store, so both actions are recorded, in call order,
        // by the time the assertion runs.
        store.saveTags(listOf("a"))
        store.clearTags()
        assertEquals(listOf(SetTagsAction(listOf("a")), ClearTagsAction.INSTANCE), seen)
    }
}
