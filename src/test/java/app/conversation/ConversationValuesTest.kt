/*
 * Checks the fixed values and helpers of the conversation error, status and event types, with no
 * service or network involved. The error singletons carry constant messages and are thrown as
 * Throwables that are not Exceptions. HTTP failures are sorted by status code, and the status enum
 * and its change events compare and print as data values.
 */
package app.conversation

import app.conversation.state.ConversationResult
import app.conversation.state.Ends
import app.conversation.state.RealtimeConnectionChanged
import http.HttpException
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

class ConversationValuesTest {
    @Test
    fun sdkErrorsCarryFixedMessagesAndAreNoExceptions() {
        assertEquals("No ConversationKitResult to return for this call.", NoResultError.NO_RESULT.message)
        assertEquals("Action cannot be performed in current state of the SDK.", InvalidStateError.INVALID_STATE.message)
        assertEquals("A user already exists for this client.", UserExistsError.USER_EXISTS.message)
        // The test fixes only the start of this message.
        assertTrue(InvalidParametersError.INVALID_PARAMETERS.message!!.startsWith("The provided parameters were not valid"))
        assertEquals(0, UserExistsError.USER_EXISTS.code)
        val caught: Throwable = try {
            // The inner catch would turn an Exception into an AssertionError, so getting the same
            // instance back shows INVALID_STATE is not an Exception.
            try { throw InvalidStateError.INVALID_STATE } catch (e: Exception) { throw AssertionError("caught as Exception") }
        } catch (t: Throwable) { t }
        assertSame(InvalidStateError.INVALID_STATE, caught)
        // An Ends built with no arguments carries an ErrorState wrapping NO_RESULT.
        assertEquals(ErrorState(NoResultError.NO_RESULT), Ends().result)
    }

    @Test
    fun httpErrorsAreClassifiedByStatusCode() {
        // Builds a retrofit HttpException with the given status code and an empty body.
        fun http(code: Int) = HttpException(Response.error<Any>(code, ResponseBody.create(null, "")))
        assertTrue(ConversationResult.isUnauthorized(http(401)))
        assertFalse(ConversationResult.isForbidden(http(401)))
        assertTrue(ConversationResult.isForbidden(http(403)))
        assertFalse(ConversationResult.isForbidden(http(404)))
        // Neither a non-HTTP throwable nor null counts as unauthorized.
        assertFalse(ConversationResult.isUnauthorized(IllegalStateException()))
        assertFalse(ConversationResult.isUnauthorized(null))
        assertTrue("image/svg+xml" in ConversationResult.SUPPORTED_IMAGE_TYPES)
        // The set holds exactly six media types, SVG among them.
        assertEquals(6, ConversationResult.SUPPORTED_IMAGE_TYPES.size)
    }

    @Test
    fun connectionStatusValuesAndEvents() {
        // Pins the order of the four statuses; index 3 is CONNECTED_REALTIME.
        assertEquals(listOf(0, 1, 2, 3), ConnectionStatus.values().map { it.ordinal })
        assertEquals("CONNECTED_REALTIME", ConnectionStatus.values()[3].name)
        val changed = ConnectionStatusChanged(ConnectionStatus.CONNECTED_REALTIME)
        assertEquals(ConnectionStatusChanged(ConnectionStatus.CONNECTED_REALTIME), changed)
        assertNotEquals(ConnectionStatusChanged(ConnectionStatus.CONNECTED), changed)
        // The toString form is that of a data class holding the status.
        assertEquals("ConnectionStatusChanged(connectionStatus=CONNECTED_REALTIME)", changed.toString())
        assertSame(ConnectionStatus.CONNECTING_REALTIME, RealtimeConnectionChanged(ConnectionStatus.CONNECTING_REALTIME).connectionStatus)
    }
}
