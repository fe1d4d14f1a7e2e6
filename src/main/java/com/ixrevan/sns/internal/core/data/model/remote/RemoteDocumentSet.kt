/*
 * Holds the server's document sets, each a set name with its types.
 */
package com.ixrevan.sns.internal.core.data.model.remote

data class RemoteDocumentSet(val items: List<Item>? = null) {
    data class Item(val idDocSetType: String? = null, val types: List<String>? = null)
}
