/*
 * Lists the two answers a completed review can give.
 */
package com.ixrevan.sns.internal.core.data.model

enum class ReviewAnswerType {
    Green,
    Red,
}
