package com.ixrevan.sns.core.data.model

/**
 * The type of an applicant action, as the server names it.
 */
data class FlowActionType(val value: String) {
    companion object {
        fun get(value: String): FlowActionType = FlowActionType(value)
    }
}
