/*
 * Tests LambdaSwitch, a function object whose integer id picks what invoke does with its target.
 * It covers the fallback id that builds a MemberPropertyGetter, a failed cast on a wrong target, a
 * quick reply option built with a null third value, and id 22 driving a ConversationScreenView's
 * load-more callback.
 */
package app.functions

import android.app.Activity
import app.quickreply.QuickReplyOptionState
import app.quickreply.QuickReplyState
import com.google.firebase.messaging.ChatCallbacksBuilder
import conversation.ChatCallbacks
import conversation.ConversationScreenState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import quickreply.QuickReplyOptionView
import reflection.MemberPropertyGetter
import reflection.MemberPropertyImpl
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Message
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.ui.android.conversation.quickreply.QuickReplyRendering
import zendesk.ui.android.conversation.quickreply.QuickReplyView

@RunWith(RobolectricTestRunner::class)
class LambdaSwitchTest {
    @Test
    fun anUnknownIdBuildsAMemberPropertyGetterAndAWrongTargetThrows() {
        assertTrue(LambdaSwitch(-1, MemberPropertyImpl()).invoke() is MemberPropertyGetter)
        // Id 23 fails its cast on a String target.
        assertTrue(runCatching { LambdaSwitch(23, "not an activity").invoke() }.exceptionOrNull() is ClassCastException)
    }

    @Test
    fun aQuickReplyOptionWithoutAHandlerIsNotSelected() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = QuickReplyView(activity, null)
        // The only option is built with null as its third value.
        row.render { QuickReplyRendering(QuickReplyState(listOf(QuickReplyOptionState("1", "Yes", null)), null), null) }
        val option = row.getChildAt(0) as QuickReplyOptionView
        // Clicking it neither selects the option nor gives it a state.
        option.performClick()
        assertFalse(option.isSelected)
        assertNull(option.state)
    }

    @Test
    fun theScreensLoadMoreAsksForOlderMessagesOnlyAfterAFullPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ConversationScreenView(activity)
        val asked = mutableListOf<Any?>()
        // Each call renders count messages timestamped 1.0 up to count and then runs id 22 against
        // the view.
        fun show(count: Int) {
            val messages = (1..count).map { Message("m$it", f = it.toDouble()) }
            view.rendering = ChatCallbacks(ChatCallbacksBuilder().apply {
                state = ConversationScreenState(conversation = Conversation("c", l = messages))
                onLoadMore = { before: Any? -> asked.add(before) }
            })
            LambdaSwitch(22, view).invoke()
        }
        // Rendering 99 messages asks for nothing, while 100 asks once and passes the oldest
        // timestamp, 1.0.
        show(99)
        show(100)
        assertEquals(listOf<Any?>(1.0), asked)
    }
}
