package app.conversation.state

class ConversationUpdate
