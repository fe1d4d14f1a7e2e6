/*
 * Pairs an upload with its author and metadata DTOs for sending.
 */
package app.upload

import zendesk.conversationkit.android.internal.rest.model.AuthorDto
import zendesk.conversationkit.android.internal.rest.model.MetadataDto

internal data class UploadFileDto(
    val author: AuthorDto,
    val metadata: MetadataDto,
    val upload: Upload
)
