/*
 * Wraps the fragment's view model chat-controller handler as a no-argument callback.
 */
package com.ixrevan.sns.videoident.presentation


internal class ChatControllerEventListener(
    private val fragment: SNSVideoIdentFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.handleChatControllerEvent()
    }

}
