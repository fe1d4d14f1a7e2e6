package com.ixrevan.sns.internal.videoident.videoident.chat

import com.ixrevan.sns.internal.core.data.model.SNSMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import videocall.VideoCallServer

/**
 * The chat of a video-ident call: the moderator's messages come in as text over the call's room
 * and go out parsed; the applicant's messages go back through the room as the JSON text that
 * their serializers encode.
 */
class SNSVideoChatController(private val server: VideoCallServer) {
    private val json = Json { ignoreUnknownKeys = true }
    private val incoming = MutableSharedFlow<SNSMessage.ServerMessage>(extraBufferCapacity = 64)

    /** Told when the chat connects or disconnects. */
    var listener: (() -> Unit)? = null

    var isConnected = false
        private set

    fun messages(): Flow<SNSMessage.ServerMessage> = incoming

    fun connect() {
        server.onData = { incoming.tryEmit(SNSMessage.ServerMessage.parse(json, it)) }
        isConnected = true
        listener?.invoke()
    }

    fun disconnect() {
        server.onData = null
        isConnected = false
        listener?.invoke()
    }

    fun send(message: SNSMessage.ClientMessage) {
        server.send(json.encodeToString(serializer(message.javaClass), message))
    }
}
