/*
 * Checks that host app and device details end up in the client record and in the user agent and
 * SDK identifier strings. ClientFactory combines its own ids with the createClient arguments into
 * a ClientDto. The suspend blocks built from a MessagingStateBuilder are invoked directly to get
 * their strings.
 */
package app.conversation.state

import kotlinx.coroutines.runBlocking
import messaging.MessagingStateBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import zendesk.conversationkit.android.internal.rest.model.ClientDto
import zendesk.conversationkit.android.internal.rest.model.ClientInfoDto

class ClientIdentityTest {
    private val host = HostAppInfo("com.shop", "store", "Shop", "2.1", "M", "X1", "14", "carrier")

    @Test
    fun clientCarriesAppAndDeviceIdentity() {
        val client = ClientFactory("app1", "user1", host, "dev1").createClient("int1", "client1", "push1")
        // The device model is the two host values joined by a space, and the OS name is always
        // "Android".
        val info = ClientInfoDto("com.shop", "Shop", "app1", "user1", "M X1", "Android", "14", "store", "carrier", "dev1")
        assertEquals(ClientDto("client1", null, null, "android", "int1", "push1", "2.1", null, info), client)
    }

    @Test
    fun userAgentSdkIdentifierAndAppIdComeFromTheHostApp() = runBlocking {
        @Suppress("UNCHECKED_CAST")
        suspend fun run(block: Any) = (block as suspend () -> Any?)()
        val builder = MessagingStateBuilder("1.2.0", host)
        // The format is name/version (model; Android OS version), all taken from the host.
        assertEquals("Shop/2.1 (M X1; Android 14)", run(BuildUserAgentCoroutine(builder, null)))
        assertEquals("android/conversation-kit/1.2.0", run(BuildSdkIdentifierCoroutine(builder, null)))
        // A null SDK version is printed as the text "null" rather than left out.
        assertEquals("android/conversation-kit/null", run(BuildSdkIdentifierCoroutine(MessagingStateBuilder(null, host), null)))
        assertEquals("Shop", run(ReadAppNameCoroutine(builder, null)))
    }
}
