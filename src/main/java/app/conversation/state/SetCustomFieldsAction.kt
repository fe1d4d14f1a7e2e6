package app.conversation.state

/** Stores the given custom fields; FieldStoreImpl hands the map on uncopied. */
data class SetCustomFieldsAction(@JvmField val fields: Map<*, *>) : Action()
