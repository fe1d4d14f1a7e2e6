/*
 * Suspends while it collects the chat controller's message flow, logging each message and handing
 * it to the fragment's view model in arrival order.
 */
package com.ixrevan.sns.videoident.presentation

import com.ixrevan.sns.internal.videoident.videoident.SNSVideoIdentLogger
import com.ixrevan.sns.internal.videoident.videoident.chat.SNSVideoChatController

internal suspend fun SNSVideoIdentFragment.collectChatMessages(videoChatController: SNSVideoChatController) {
    videoChatController.messages().collect {
        SNSVideoIdentLogger.log("SNSVideoIdent", "message: $it")
        viewModel.onChatMessage(it)
    }
}
