/*
 * Tags to store: the reducer saves them through SaveTagsAction on the field preferences'
 * dispatcher.
 */
package app.conversation.state

data class SetTagsAction(@JvmField val tags: List<*>) : Action()
