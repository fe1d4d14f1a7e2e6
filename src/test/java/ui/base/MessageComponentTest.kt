/*
 * Checks that isSuspended and canHandle(null) are false for a plain MessageComponent and true once
 * the subclass also implements ExpandableState. Plain returns null from both factory methods, so
 * only the interface differs.
 */
package ui.base

import info.ContextInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import rendering.ExpandableState
import rendering.RenderResult

class MessageComponentTest {
    private open class Plain : MessageComponent() {
        override fun createHolder(handler: HolderRequest?): RenderResult? = null
        override fun createState(): ContextInfo? = null
    }

    private class Expandable : Plain(), ExpandableState

    @Test
    fun onlyExpandableComponentsSuspendAndHandle() {
        assertEquals(listOf(false, false), Plain().let { listOf(it.isSuspended, it.canHandle(null)) })
        assertEquals(listOf(true, true), Expandable().let { listOf(it.isSuspended, it.canHandle(null)) })
    }
}
