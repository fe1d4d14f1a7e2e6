package com.ixrevan.sns.core.widget.applicantData

import android.content.Context
import android.view.View
import android.widget.LinearLayout

/**
 * A field of files attached to the applicant's data; a tap on one hands it on.
 */
class SNSApplicantDataFileFieldView(context: Context) : LinearLayout(context) {
    data class Attachment(val name: String)

    var onAttachmentClicked: ((Attachment) -> Unit)? = null

    companion object {
        @JvmStatic
        fun onAttachmentClick(field: SNSApplicantDataFileFieldView, attachment: Attachment, view: View) {
            field.onAttachmentClicked?.invoke(attachment)
        }

        /**
         * A tap on the field itself (ClickDispatcher kind 12). Nothing here makes that kind, and what
         * it did is not in this app's code: it does nothing.
         */
        @JvmStatic
        fun onFieldClick(field: SNSApplicantDataFileFieldView, view: View) = Unit
    }
}
