/*
 * Robolectric tests of ConversationsListActivity against a local ConversationServer that serves
 * pages of three. startList creates a user with conversations through AppComponents, sets a
 * MessagingComponent as ConversationScopeProvider.scope, launches the list and waits for its first
 * page. stop ends the app process and clears that scope, so each test starts fresh. failOnce swaps
 * in a use case whose service fails one named call once, create taps a create button and answers
 * the notification prompt, and await pumps the main looper until a condition holds. The tests
 * cover rendering, opening a conversation, paging and retry, unread counts, theming, failed
 * creation and removal of rows the server lacks.
 */
package conversations.list

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.client.Client
import app.config.ConversationsSource
import app.context.ContextModule
import app.conversation.AgentTypingEvent
import app.conversation.ConnectionStatus
import app.conversation.ConversationReadEvent
import app.conversation.ConversationService
import app.conversation.ConversationServiceImpl
import app.conversation.ErrorState
import app.conversations.ConversationRepository
import app.modules.PushModule
import app.network.NetworkModule
import app.usecase.ConversationUseCase
import appstate.endAppProcess
import appstate.startAppProcess
import app.wiring.AppComponents
import app.wiring.ComponentConfig
import items.ConversationItem
import items.LoadingItem
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import messaging.ConversationScopeProvider
import messaging.MessagingComponent
import messaging.MessagingScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import registry.ChannelListener
import server.ConversationServer
import theme.ChatDetails
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageContent
import zendesk.messaging.android.internal.conversationscreen.ConversationActivity
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListActivity
import zendesk.messaging.android.internal.conversationslistscreen.R

@RunWith(RobolectricTestRunner::class)
class ConversationsListActivityTest {
    /**
     * Pages of three: startList waits for at most three rows, and seven conversations need three
     * GET requests.
     */
    private val server = ConversationServer(pageSize = 3).start()

    @After
    fun stop() {
        // The scope lives on a shared object, so it is reset here; otherwise the next test's list
        // could be made on this test's component.
        endAppProcess()
        ConversationScopeProvider.scope = null
        server.close()
    }

    private lateinit var service: ConversationService
    private lateinit var component: MessagingComponent
    private lateinit var controller: ActivityController<ConversationsListActivity>

    /**
     * The list started on a user with [count] conversations (the first with a message), once it shows
     * the first page; [beforeLoad] runs on the started list before that page comes.
     */
    private fun startList(count: Int = 3, lightColors: ChatDetails? = null, beforeLoad: (ConversationsListActivity) -> Unit = {}): ConversationsListActivity {
        // Started before the components are built; stop undoes it with endAppProcess.
        startAppProcess()
        val components = AppComponents(
            ContextModule(Client(RuntimeEnvironment.getApplication()), ComponentConfig(server.baseUrl, server.channelKey(server.openChannel()))),
            NetworkModule(),
            PushModule(),
        )
        service = components.conversationService.get() as ConversationService
        // sendText gives the first conversation a message, and each further conversation is
        // created empty, for count conversations in all.
        runBlocking {
            service.createUser(null)
            service.sendText("hello")
            repeat(count - 1) { service.createConversation(null) }
        }
        component = MessagingComponent(components, ConversationsSource("Support", "We reply fast", "", true, true), lightColors = lightColors)
        // Set before the activity is built so that the list is made on this component.
        ConversationScopeProvider.scope = MessagingScope(component)
        // The credentials extra is handed on to the conversation screen that the list opens, as
        // the first test checks.
        val intent = Intent(RuntimeEnvironment.getApplication(), ConversationsListActivity::class.java).putExtra("CREDENTIALS", "channelKey=k")
        controller = Robolectric.buildActivity(ConversationsListActivity::class.java, intent).setup()
        val activity = controller.get()
        // beforeLoad runs between setup and the first wait, so a failing use case installed here
        // is the one that loads the pages.
        beforeLoad(activity)
        val list = activity.requireViewById<RecyclerView>(R.id.conversations_list_items)
        // Waits only for the first page, at most three rows whatever the count; count 7, for
        // example, waits for 3.
        await { list.adapter!!.itemCount >= minOf(count, 3) }
        layOut(list)
        return activity
    }

    private fun layOut(list: RecyclerView) {
        // Zero measure specs mean UNSPECIFIED, and the fixed layout then binds the rows that fit
        // into 1080 by 1920.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
    }

    /**
     * Pumps the main looper and checks done up to 500 times, 10 ms apart, for about five seconds;
     * it then returns without failing, so callers assert afterwards.
     */
    private fun await(done: () -> Boolean) {
        for (i in 0 until 500) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** The list's use case on the service with one [call] failing (the network down once), as the list makes it. */
    private fun failOnce(activity: ConversationsListActivity, call: String) {
        var failed = false
        // The proxy forwards every call to the real service, except the first call to the named
        // method, which returns an ErrorState holding an IOException.
        val failing = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConversationService::class.java)) { _, method, args ->
            if (method.name == call && !failed) ErrorState(IOException("offline")).also { failed = true } else method.invoke(service, *args.orEmpty())
        } as ConversationService
        val repository = activity.repository
        // The repository is rebuilt from the list's own dispatchers, mapper and cache, so that
        // only the service differs.
        activity.viewModel.conversationUseCase = ConversationUseCase(
            ConversationRepository(failing, repository.ioDispatcher, repository.workDispatcher, repository.conversationMapper, repository.cache),
        )
    }

    /** Taps [button] with the notification permission asked and denied, or already [granted]: either answer creates. */
    private fun create(activity: ConversationsListActivity, button: Int = R.id.conversations_list_create, granted: Boolean = false) {
        // With the permission granted beforehand, the tap creates without a prompt, which is why
        // the function returns right after it.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.requireViewById<Button>(button).performClick()
        if (granted) return
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The permission request starts the platform's screen as an activity; clearing it keeps
        // nextStartedActivity free for the conversation screen.
        shadowOf(activity).clearNextStartedActivities() // the platform's permission screen
        // A denial is delivered, and creation goes ahead anyway.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
    }

    private fun ids(activity: ConversationsListActivity) = activity.viewModel.state.value.conversations.map { it.id }

    @Test
    fun theListShowsTheServersConversationsAndATapOpensOne() {
        val activity = startList()
        val list = activity.requireViewById<RecyclerView>(R.id.conversations_list_items)
        assertEquals("Support", activity.requireViewById<TextView>(R.id.conversations_list_title).text.toString())
        // All three conversations fit in the laid-out list, giving three child rows.
        assertEquals(3, list.childCount)
        list.getChildAt(0).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ConversationsListActivity.CONVERSATION_ACTIVITY, started.component!!.className)
        assertEquals("channelKey=k", started.getStringExtra("CREDENTIALS"))
        // The opened screen is given the id of one of the user's conversations.
        assertTrue(started.getStringExtra("CONVERSATION_ID") in service.user.conversations.map { it.id })

        // A message sent reaches the list through the service's events.
        runBlocking { service.sendText("again") }
        // The preview updates asynchronously, so the looper is pumped until a preview ends with
        // the new text.
        await { activity.viewModel.state.value.conversations.any { (it as ConversationItem).preview.endsWith("again") } }
        assertTrue(activity.viewModel.state.value.conversations.any { (it as ConversationItem).preview.endsWith("again") })
    }

    @Test
    fun theScreenShowsTheConnectionAndAFailureAndCreatesAConversation() {
        val activity = startList()
        val state = activity.viewModel.state
        // The state is set directly to offline with a failed list, so the banner and the retry
        // button can be checked without a real outage.
        state.value = state.value.copy(connectionStatus = ConnectionStatus.DISCONNECTED, conversationsListState = ConversationsListStatus.FAILED_CONVERSATIONS)
        ShadowLooper.idleMainLooper()
        val banner = activity.requireViewById<TextView>(R.id.conversations_list_banner)
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals("Offline", banner.text.toString())
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.conversations_list_retry).visibility)

        assertEquals("New conversation", activity.requireViewById<Button>(R.id.conversations_list_create).text.toString())
        create(activity)
        var started: Intent? = null
        await { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        // Three conversations plus the one the tap created; the started screen shows that newest
        // one.
        assertEquals(4, service.user.conversations.size)
        assertEquals(service.user.conversations.last().id, started!!.getStringExtra("CONVERSATION_ID"))
    }

    @Test
    fun theListClosesOrOpensTheConversationScreenUnlessItCameFromANotification() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ConversationsListActivity::class.java)
        // Built but not set up, since only the action is under test.
        val activity = Robolectric.buildActivity(ConversationsListActivity::class.java, intent).get()
        // With 1 the action starts the conversation screen, or starts nothing once the
        // notification extra is set; with 0 it finishes the activity.
        ActivityAction(activity, 1).invoke()
        assertEquals(ConversationsListActivity.CONVERSATION_ACTIVITY, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.intent.putExtra(IntentExtras.NOTIFICATION_EXTRA, true)
        ActivityAction(activity, 1).invoke()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        ActivityAction(activity, 0).invoke()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pagesLoadOnceEachUntilTheLastAndAFailedPageIsRetriedFromItsRow() {
        // Seven conversations make three pages; the first loadPage call through the proxy fails,
        // leaving a failed loading row at the end.
        val activity = startList(7) { failOnce(it, "loadPage") }
        val list = activity.requireViewById<RecyclerView>(R.id.conversations_list_items)
        val state = activity.viewModel.state
        // Laying out on each round lets the list reach its end and ask for the next page.
        await { layOut(list); state.value.loadMoreStatus == LoadMoreStatus.FAILURE }
        assertEquals(LoadMoreStatus.FAILURE, (state.value.conversations.last() as LoadingItem).status)

        // Tapping the failed loading row retries that page.
        list.getChildAt(list.childCount - 1).performClick()
        await { layOut(list); state.value.conversations.count { it is ConversationItem } == 7 }
        // Extra layout passes would start any further page load, and none must come.
        repeat(5) { layOut(list); ShadowLooper.idleMainLooper() }
        assertEquals(7, list.adapter!!.itemCount)
        assertEquals(false, state.value.shouldLoadMore)
        assertEquals(LoadMoreStatus.NONE, state.value.loadMoreStatus)
        // Three GETs are expected, for the first page, the retried page and the last page, because
        // the failed call returned from the proxy without reaching the server.
        assertEquals(3, server.received.count { it.method == "GET" && it.path.endsWith("/conversations") })
    }

    @Test
    fun aReadOnTheShownConversationKeepsItsRowReadWhileAnotherCountsUnread() {
        val activity = startList()
        val (shown, other) = ids(activity)
        // A listener for the shown conversation marks it as on screen, so its read event must not
        // add to its unread count.
        component.registry.listeners.add(ChannelListener(shown))
        // Each conversation gets a read event carrying one message.
        for (id in listOf(shown, other)) {
            (service as ConversationServiceImpl).store.publish(listOf(ConversationReadEvent(id, Message("m$id", f = 1.0, g = MessageContent.Text("read")))))
        }
        val unread = { id: String -> activity.viewModel.state.value.conversations.filterIsInstance<ConversationItem>().first { it.id == id }.unreadCount }
        await { unread(other) == 1 }
        assertEquals(1, unread(other))
        assertEquals(0, unread(shown))

        // Opened from the list, the conversation is read on its screen in the foreground; back on the list, its row has none unread.
        activity.requireViewById<RecyclerView>(R.id.conversations_list_items).getChildAt(ids(activity).indexOf(other)).performClick()
        // The conversation screen is built from the intent the list started, and it reads the
        // conversation while it is in the foreground.
        val screen = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        await { unread(other) == 0 }
        screen.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true, 0), listOf(screen.isFinishing, unread(other)))
        // The server records exactly one CONVERSATION_READ for the other conversation, under
        // service.user.a.
        assertEquals(mapOf(service.user.a to "CONVERSATION_READ"), server.activity(other))
    }

    @Test
    fun theUsersColoursThemeTheHeaderAndTheCreateButton() {
        // Four opaque colours: the header takes primary and onPrimary, and the create button takes
        // action and onAction.
        val colors = ChatDetails(0xFF112233.toInt(), 0xFFEEDDCC.toInt(), 0xFF445566.toInt(), 0xFFAABBCC.toInt())
        val activity = startList(lightColors = colors)
        val title = activity.requireViewById<TextView>(R.id.conversations_list_title)
        assertEquals(colors.primaryColor, (title.background as ColorDrawable).color)
        assertEquals(colors.onPrimaryColor, title.currentTextColor)
        val create = activity.requireViewById<Button>(R.id.conversations_list_create)
        assertEquals(colors.actionColor, (create.background as ColorDrawable).color)
        assertEquals(colors.onActionColor, create.currentTextColor)
    }

    @Test
    fun aFailedCreateShowsTheDialogWhoseTryAgainCreatesAndTheButtonIsIdleOnReturn() {
        // The first createConversation call fails, so the first tap shows the failure dialog.
        val activity = startList { failOnce(it, "createConversation") }
        val dialog = activity.requireViewById<View>(R.id.conversations_list_create_failed)
        create(activity)
        await { dialog.visibility == View.VISIBLE }
        assertEquals("Couldn't start a conversation", activity.requireViewById<TextView>(R.id.conversations_list_create_failed_title).text.toString())

        // Retries from the dialog with the permission already granted, so there is no prompt, and
        // this second call reaches the server.
        create(activity, R.id.conversations_list_create_failed_retry, granted = true)
        await { shadowOf(activity).nextStartedActivity != null }
        assertEquals(4, service.user.conversations.size)
        assertEquals(View.GONE, dialog.visibility)
        // A full pause-to-resume cycle checks that the create button is enabled again on return.
        controller.pause().stop().restart().start().resume()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.requireViewById<Button>(R.id.conversations_list_create).isEnabled)

        activity.requireViewById<View>(R.id.conversations_list_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFirstPageShowsNewestFirstAndAConversationTheServerNoLongerHasLeavesTheList() {
        val activity = startList()
        val state = activity.viewModel.state
        // The times must already be in newest-first order.
        val times = state.value.conversations.map { it.time!! }
        assertEquals(times.sortedDescending(), times)

        // A copy of the first row with id gone exists only in the cache and the state, never on
        // the server.
        val gone = (state.value.conversations.first() as ConversationItem).copy(id = "gone")
        activity.repository.cache.add(listOf(gone))
        state.value = state.value.copy(conversations = state.value.conversations + gone)
        (service as ConversationServiceImpl).store.publish(listOf(AgentTypingEvent("gone")))
        // An event naming gone is published; the server has no such conversation, so the row must
        // leave both the state and the cache.
        await { "gone" !in ids(activity) }
        assertEquals(3, ids(activity).size)
        assertTrue("gone" !in activity.repository.cache.conversations)
    }
}
