/*
 * Checks that ScreenResolver asks its registered resolvers in the order they were added and uses
 * the first non-null answer, falling back to Screen.Other when none answer.
 */
package com.ixrevan.sns.core.presentation

import androidx.fragment.app.Fragment
import com.ixrevan.sns.internal.core.analytics.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenResolverTest {
    private class CameraFragment : Fragment()

    /**
     * resolvers is shared static state, so it is cleared after each test to keep registrations
     * from leaking into other tests.
     */
    @After
    fun clear() = ScreenResolver.resolvers.clear()

    @Test
    fun firstResolverThatKnowsTheFragmentWins() {
        /**
         * With no resolvers registered, any fragment resolves to Screen.Other.
         */
        assertEquals(Screen.Other, ScreenResolver.INSTANCE.resolve(CameraFragment()))
        ScreenResolver.INSTANCE.addResolver { null }
        ScreenResolver.INSTANCE.addResolver { if (it is CameraFragment) Screen.Camera else null }
        ScreenResolver.INSTANCE.addResolver { Screen.VideoIdent }
        /**
         * The first resolver returns null and is skipped; the second matches CameraFragment before
         * the catch-all third is asked.
         */
        assertEquals(Screen.Camera, ScreenResolver.INSTANCE.resolve(CameraFragment()))
        /**
         * A plain Fragment passes the first two resolvers and falls through to the catch-all
         * VideoIdent resolver.
         */
        assertEquals(Screen.VideoIdent, ScreenResolver.INSTANCE.resolve(Fragment()))
    }
}
