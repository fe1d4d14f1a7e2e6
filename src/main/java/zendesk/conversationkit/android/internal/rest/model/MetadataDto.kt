package zendesk.conversationkit.android.internal.rest.model

/**
 * The metadata of an upload; its members join as callers read them.
 */
class MetadataDto
