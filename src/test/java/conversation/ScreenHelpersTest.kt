/*
 * Checks two helpers of the conversation screen. LinkClickCoroutine runs its click callback once
 * per link, whatever the link's scheme. The PERSISTENCE_RESET entry of ConstantSink empties the
 * stored composer text and leaves the stored forms as they were.
 */
package conversation

import callbacks.ClickCallback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import zendesk.messaging.android.internal.conversationscreen.cache.MessagingUIPersistence
import zendesk.messaging.android.internal.conversationscreen.cache.StoredForm

class ScreenHelpersTest {
    @Test
    fun linkClickRunsTheActionOncePerLink() = runBlocking {
        var clicks = 0
        for (link in listOf("tel:123", "mailto:a@b.c", "https://example.test")) {
            // Each coroutine is invoked directly in the test's scope, so three links of different
            // schemes must give three clicks.
            LinkClickCoroutine(link, ClickCallback { clicks++ }, 0, null).invoke(this, null)
        }
        assertEquals(3, clicks)
    }

    @Test
    fun persistenceResetClearsTheComposerTextAndKeepsTheForms() {
        val forms = mutableMapOf("form" to StoredForm("form"))
        val reset = ConstantSink.PERSISTENCE_RESET.invoke(MessagingUIPersistence("c1", "draft", forms)) as MessagingUIPersistence
        assertEquals(MessagingUIPersistence("c1", "", forms), reset)
    }
}
