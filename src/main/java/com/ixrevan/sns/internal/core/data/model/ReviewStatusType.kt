/*
 * Lists the stages an applicant's review can stand at.
 */
package com.ixrevan.sns.internal.core.data.model

enum class ReviewStatusType {
    Init,
    Queued,
    Pending,
    Prechecked,
    Completed,
    Unknown,
}
