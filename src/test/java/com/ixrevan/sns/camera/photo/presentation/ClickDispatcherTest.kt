/*
 * Checks ClickDispatcher, which takes an integer kind plus two objects and, on a click, routes to
 * the handler that matches that kind. Nine dispatchers, kinds 0 to 8, are each clicked once with
 * the same plain View. Most handlers append what they receive to a shared got list, and the list
 * must end up in kind order. A final case passes a wrong object type for kind 8 to show that the
 * dispatcher casts its arguments according to the kind.
 */
package com.ixrevan.sns.camera.photo.presentation

import android.view.View
import com.ixrevan.sns.core.presentation.base.adapter.holders.AdapterHolderBinder
import com.ixrevan.sns.core.presentation.screen.verification.VerificationStepRenderer
import com.ixrevan.sns.core.presentation.support.SupportItems
import com.ixrevan.sns.core.presentation.support.SupportScreenBinder
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView
import com.ixrevan.sns.core.widget.autocompletePhone.bottomsheet.SNSPickerDialog
import com.ixrevan.sns.internal.camera.photo.presentation.PhotoPresenterContract
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.presentation.base.adapter.AdapterItem
import com.ixrevan.sns.internal.core.presentation.screen.verification.SNSVerificationStepViewModel
import com.ixrevan.sns.internal.videoident.presentation.LanguageSelection
import com.ixrevan.sns.internal.videoident.presentation.SNSViewState
import com.ixrevan.sns.presentation.screen.error.ErrorScreenBinder
import com.ixrevan.sns.videoident.presentation.LanguageItemAdapter
import com.ixrevan.sns.videoident.presentation.SNSVideoIdentFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClickDispatcherTest {
    @Test
    fun eachKindReachesItsHandlerAndAWrongTargetThrows() {
        val context = RuntimeEnvironment.getApplication()
        val view = View(context)
        val got = mutableListOf<Any>()
        // For kind 0 the presenter itself is what the callback receives, which is why presenter is
        // the first entry expected in got.
        val presenter = PhotoPresenter()
        val item = object : AdapterItem { override val id = "row" }
        val step = SNSVerificationStepViewModel.StepState.StepItem("IDENTITY", null)
        val support = SupportItems.Item("email", null)
        val attachment = SNSApplicantDataFileFieldView.Attachment("a.pdf")
        val pick = SNSPickerDialog.Item("DE", null)
        val control = Control("retry")
        val language = LanguageSelection.State.Language("de", "Deutsch", false)
        // This field view is a real view whose attachment listener records the attachment, so kind
        // 4 is checked through the view's own callback.
        val files = SNSApplicantDataFileFieldView(context).apply { onAttachmentClicked = { got += it } }
        // Argument order differs by kind: some kinds take the handler first and the item second,
        // others the reverse, as kinds 3 and 6 show.
        listOf(
            ClickDispatcher(0, presenter, PhotoPresenterContract.PhotoPresenterCallback { got += it }),
            ClickDispatcher(1, AdapterHolderBinder { got += it }, item),
            ClickDispatcher(2, VerificationStepRenderer { got += it }, step),
            ClickDispatcher(3, support, SupportScreenBinder { got += it }),
            ClickDispatcher(4, files, attachment),
            ClickDispatcher(5, SNSPickerDialog { got += it }, pick),
            ClickDispatcher(6, control, ErrorScreenBinder { got += it }),
            ClickDispatcher(7, LanguageItemAdapter { got += it }, language),
            ClickDispatcher(8, SNSViewState.ContentState(), SNSVideoIdentFragment()),
        ).forEach { it.onClick(view) }
        // The order of got matches the order of the clicks, so each kind reached its own handler
        // exactly once.
        assertEquals(listOf(presenter, item, step, support, attachment, pick, control, language), got)
        try {
            // A String in the fragment position makes the kind-8 cast fail with
            // ClassCastException.
            ClickDispatcher(8, SNSViewState.ContentState(), "not a fragment").onClick(view)
            // Reaching this line means no exception was thrown, so the test fails.
            throw AssertionError("no ClassCastException")
        } catch (expected: ClassCastException) {
        }
    }
}
