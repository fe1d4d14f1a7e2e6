package chat

import zendesk.messaging.android.internal.conversationscreen.ConversationActivity

/** Where the conversation screen goes next: it starts other screens from [activity]. */
class ConversationActivityRouter(@JvmField val activity: ConversationActivity)
