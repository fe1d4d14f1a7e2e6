/*
 * Two flow types, Standalone and Actions, with ordinals 0 and 1.
 */
package com.ixrevan.sns.core.data.model

enum class FlowType {
    Standalone,
    Actions,
}
