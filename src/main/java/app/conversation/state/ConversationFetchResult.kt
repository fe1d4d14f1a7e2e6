package app.conversation.state

class ConversationFetchResult
