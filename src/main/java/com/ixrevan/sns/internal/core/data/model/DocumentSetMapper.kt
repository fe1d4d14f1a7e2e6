package com.ixrevan.sns.internal.core.data.model

import com.ixrevan.sns.internal.core.data.model.remote.RemoteDocumentSet

object DocumentSetMapper {

    /**
     * Groups the document types by their set; a set without a name is left out.
     */
    @JvmStatic
    fun mapDocumentSets(documentSet: RemoteDocumentSet): Map<String, List<DocumentSetItem>> =
        documentSet.items.orEmpty().mapNotNull { item ->
            item.idDocSetType?.let { setType -> setType to item.types.orEmpty().map { DocumentSetItem(setType, it) } }
        }.toMap()
}
