/*
 * Tests how JSON text is parsed into SNSMessage.ServerMessage types, and how single message
 * classes encode and decode through their hand-written serializers. Each known type string is fed
 * with and without a payload, and the parsed object is compared by equality, so the data classes'
 * equals decides whether a case passes. Blank, unknown and malformed text must each come back as
 * an EmptyMessage or an UnknownMessage, never as an exception. A last test encodes client messages
 * built by their factories or constructors.
 */
package com.ixrevan.sns.internal.core.data.model

import com.ixrevan.sns.internal.core.data.model.SNSMessage.ClientMessage
import com.ixrevan.sns.internal.core.data.model.SNSMessage.ServerMessage
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SNSMessageTest {
    /**
     * Unknown keys are ignored, so extra fields in server text don't fail decoding; every parse
     * and encode in these tests shares this instance.
     */
    private val json = Json { ignoreUnknownKeys = true }

    private fun parse(text: String) = ServerMessage.parse(json, text)

    @Test
    fun parseGivesEachServerTypeItsMessage() {
        // Expected message for each type string that carries a payload. The payload JSON for the
        // same key is in payloads below, so both maps must list the same types.
        val withPayload = mapOf(
            "stepChange" to ServerMessage.StepChange(ServerMessage.StepChange.StepChangePayload("selfie")),
            "moderatorName" to ServerMessage.ModeratorName(ServerMessage.ModeratorName.Payload("Ann")),
            "readyForScreenshot" to ServerMessage.ReadyForScreenshot(ServerMessage.ScreenShotPayload("PASSPORT")),
            "makeScreenshot" to ServerMessage.MakeScreenshot(ServerMessage.ScreenShotPayload("PASSPORT")),
            "applicantLevelChange" to ServerMessage.ApplicantLevelChange(ServerMessage.ApplicantLevelChange.Payload("basic", "t")),
            "applicantStatusChange" to ServerMessage.ApplicantStatusChange(
                ServerMessage.ApplicantStatusChange.ApplicantStatusChangePayload("pending")),
            "applicantActionStatusChange" to ServerMessage.ApplicantActionStatusChange(
                ServerMessage.ApplicantActionStatusChange.Payload("s", "done", "t")),
            "addedIdDoc" to ServerMessage.AddedIdDoc(ServerMessage.AddedIdDoc.Payload("PASSPORT")),
            "applicantImageReviewed" to ServerMessage.ApplicantImageReviewed(
                ServerMessage.ApplicantImageReviewed.Payload("1", "GREEN")),
            "applicantQueueStatus" to ServerMessage.ApplicantQueueStatus(ServerMessage.ApplicantQueueStatus.Payload(3)),
        )
        val payloads = mapOf(
            "stepChange" to """{"step":"selfie"}""",
            "moderatorName" to """{"name":"Ann"}""",
            "readyForScreenshot" to """{"idDocType":"PASSPORT"}""",
            "makeScreenshot" to """{"idDocType":"PASSPORT"}""",
            "applicantLevelChange" to """{"levelName":"basic","newToken":"t"}""",
            "applicantStatusChange" to """{"reviewStatus":"pending"}""",
            "applicantActionStatusChange" to """{"sessionId":"s","status":"done","newToken":"t"}""",
            "addedIdDoc" to """{"idDocType":"PASSPORT"}""",
            "applicantImageReviewed" to """{"imageId":"1","reviewAnswer":"GREEN"}""",
            "applicantQueueStatus" to """{"position":3}""",
        )
        // Builds {"type":...,"payload":...} for each type; the type string is also the assertion
        // message, so a failure names its case.
        for ((type, expected) in withPayload) {
            assertEquals(type, expected, parse("""{"type":"$type","payload":${payloads[type]}}"""))
        }
        // Completed is checked through its payload alone, so only the applicantCompleted flag has
        // to match.
        val completed = parse("""{"type":"completed","payload":{"applicantCompleted":true}}""")
        assertEquals(ServerMessage.Completed.Payload(true), (completed as ServerMessage.Completed).payload)

        // Types that take no payload, checked both by class and by the type string the parsed
        // message reports back.
        val bare = mapOf(
            "verifyMobilePhoneTan" to ServerMessage.VerifyMobilePhoneTan::class,
            "cancelVerifyMobilePhoneTan" to ServerMessage.CancelVerifyMobilePhoneTan::class,
            "cancelScreenshot" to ServerMessage.CancelScreenshot::class,
            "updateRequiredIdDocs" to ServerMessage.UpdateRequiredIdDocs::class,
            "welcome" to ServerMessage.Welcome::class,
        )
        for ((type, kind) in bare) {
            val message = parse("""{"type":"$type"}""")
            assertEquals(type, kind, message::class)
            assertEquals(type, message.type.type)
        }
        // A known type without payload keeps a null payload.
        assertNull((parse("""{"type":"stepChange"}""") as ServerMessage.StepChange).payload)
    }

    @Test
    fun blankUnknownAndBrokenMessages() {
        // Text that is only whitespace gives an EmptyMessage.
        assertTrue(parse("  ") is ServerMessage.EmptyMessage)
        // ModeratorName requires its payload, so without one the message comes back as an
        // UnknownMessage that keeps the type string, unlike stepChange below, which gives a null
        // payload.
        assertEquals(ServerMessage.UnknownMessage("moderatorName"), parse("""{"type":"moderatorName"}"""))
        assertEquals(ServerMessage.UnknownMessage("nope"), parse("""{"type":"nope","payload":{}}"""))
        // Text that isn't JSON gives an UnknownMessage with a null type.
        assertEquals(ServerMessage.UnknownMessage(null), parse("{not json"))
        // A payload that doesn't fit its type is a broken message, not a message without payload.
        assertEquals(ServerMessage.UnknownMessage(null), parse("""{"type":"applicantLevelChange","payload":{}}"""))
        // toString prints the short name Unknown with the field messageType.
        assertEquals("Unknown(messageType=x)", ServerMessage.UnknownMessage("x").toString())
    }

    @Test
    fun handWrittenSerializersWriteTheTypeAndNeedTheirKeys() {
        val named = ServerMessage.ModeratorName(ServerMessage.ModeratorName.Payload("Ann"))
        // Encoding writes the fixed type string next to the payload, and decoding that same text
        // gives back an equal message.
        val text = json.encodeToString(ServerMessage.ModeratorName.serializer(), named)
        assertEquals("""{"type":"moderatorName","payload":{"name":"Ann"}}""", text)
        assertEquals(named, json.decodeFromString(ServerMessage.ModeratorName.serializer(), text))
        // Decoding without a payload must throw MissingFieldException; reaching the AssertionError
        // means the key was not required.
        try {
            json.decodeFromString(ServerMessage.ModeratorName.serializer(), """{"type":"moderatorName"}""")
            throw AssertionError("payload is required")
        } catch (expected: MissingFieldException) {
        }
        // The decoded type is dropped: the class fixes it.
        val shot = json.decodeFromString(ServerMessage.MakeScreenshot.serializer(), """{"type":"welcome"}""")
        assertEquals(ServerMessage.Type.MAKE_SCREENSHOT, shot.type)
        assertEquals("""{"type":"makeScreenshot"}""", json.encodeToString(ServerMessage.MakeScreenshot.serializer(), shot))
    }

    @Test
    fun clientMessagesFromTheirFactories() {
        // The factories set visibilityState to the strings hidden and visible.
        assertEquals("hidden", ClientMessage.UserVisibilityState.createHidden().payload.visibilityState)
        assertEquals("visible", ClientMessage.UserVisibilityState.createVisible().payload.visibilityState)
        val made = ClientMessage.ScreenshotMade(ClientMessage.ScreenshotMade.Payload("img"))
        assertEquals("""{"type":"screenshotMade","payload":{"imageId":"img"}}""",
            json.encodeToString(ClientMessage.ScreenshotMade.serializer(), made))
    }
}
