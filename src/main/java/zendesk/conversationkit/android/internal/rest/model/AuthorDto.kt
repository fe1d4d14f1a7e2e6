package zendesk.conversationkit.android.internal.rest.model

/**
 * The author of an upload; its members join as callers read them.
 */
class AuthorDto
