/*
 * Checks TaggedHolder, whose integer kind decides which value it builds or what its callbacks do,
 * together with its consent-string parsing. Kind 25 creates a LabeledPair, and an unlisted kind
 * returns the ConversationsListState registered in StateRegistry. parse reads a string into a map
 * of consent settings, and toString writes it back.
 */
package app.core

import analytics.ConsentSource
import analytics.ConsentType
import app.ui.form.LabeledPair
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.ConversationsListState
import state.StateRegistry

@RunWith(RobolectricTestRunner::class)
class TaggedHolderTest {
    @Test
    fun kind25StartsAnEmptyLabeledPair() {
        val pair = TaggedHolder(25).value as LabeledPair
        assertEquals("" to "", pair.label to pair.value)
    }

    @Test
    fun anUnlistedKindFallsBackAndAWrongTargetFailsItsCast() {
        val entry = ConversationsListState()
        // The entry is registered first so that the fallback kind can find it.
        StateRegistry.entries[ConversationsListState::class.java] = entry
        assertSame(entry, TaggedHolder(99).value)
        // Kind 1 fails its cast on a String target once onCancel runs.
        val failure = runCatching { TaggedHolder(1, "not an activity").onCancel(null) }.exceptionOrNull()
        assertTrue(failure is ClassCastException)
    }

    @Test
    fun consentStringRoundTripsAndAShortOneGivesAnEmptyMap() {
        val holder = TaggedHolder.parse("1" + ConsentSource.TCF.code + ConsentSource.API.code)
        // Setting AD_STORAGE rewrites only the first code after the "1", and the second code, API,
        // survives the round trip.
        holder.setStatusFromCode(ConsentType.AD_STORAGE, 30)
        assertEquals("1" + ConsentSource.INITIALIZATION.code + ConsentSource.API.code, holder.toString())
        // A string with a single code after the "1" parses to an empty map rather than a partial
        // one.
        assertTrue((TaggedHolder.parse("1" + ConsentSource.API.code).value as Map<*, *>).isEmpty())
    }
}
