/*
 * Hosts a single identity-check screen in a container created in code, choosing the fragment from
 * the EXTRA_SCREEN string on first creation. The form screen gets the fixed applicant field list.
 * The camera screen gets the document type and gallery flag, copied from the intent into its
 * arguments. The other screens start with no input.
 */
package com.ixrevan.sns

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixrevan.sns.camera.SNSSelfiePhotoFragment
import com.ixrevan.sns.core.presentation.form.SNSFormFragment
import com.ixrevan.sns.internal.core.data.model.FieldFormat
import com.ixrevan.sns.internal.core.data.model.FieldRule
import com.ixrevan.sns.internal.core.data.source.applicant.remote.FieldDescriptor
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.prooface.presentation.SNSLiveness3dFaceFragment
import com.ixrevan.sns.videoident.presentation.SNSVideoIdentFragment

/**
 * The identity check's screens: the one that EXTRA_SCREEN names (the video call by default). The
 * camera screen's gallery is available unless EXTRA_GALLERY_AVAILABLE says otherwise.
 */
class IdentityCheckActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container needs an id because the fragment transaction and the restored fragment
        // both find it by that id.
        val container = FrameLayout(this).apply { id = R.id.sns_container }
        setContentView(container)
        // On recreation the fragment manager restores the shown fragment itself, so replacing it
        // again would build a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, screen(intent.getStringExtra(EXTRA_SCREEN)))
                .commitNow()
        }
    }

    /**
     * Null, unknown names and SCREEN_VIDEO_IDENT all reach the else branch, so a bad extra still
     * opens the video call.
     */
    private fun screen(name: String?): Fragment = when (name) {
        SCREEN_FORM -> SNSFormFragment().apply { items = APPLICANT_DATA_FORM }
        SCREEN_CAMERA -> SNSSelfiePhotoFragment().apply {
            arguments = Bundle().apply {
                putString("EXTRA_DOCUMENT_TYPE", intent.getStringExtra("EXTRA_DOCUMENT_TYPE"))
                putBoolean("EXTRA_GALLERY_AVAILABLE", intent.getBooleanExtra("EXTRA_GALLERY_AVAILABLE", true))
            }
        }
        SCREEN_LIVENESS -> SNSLiveness3dFaceFragment()
        else -> SNSVideoIdentFragment()
    }

    companion object {
        const val EXTRA_SCREEN = "screen"
        const val SCREEN_VIDEO_IDENT = "videoident"
        const val SCREEN_FORM = "form"
        const val SCREEN_CAMERA = "camera"
        const val SCREEN_LIVENESS = "liveness"
        /**
         * Lists the four accepted names; screen() matches against the same constants.
         */
        val SCREENS = listOf(SCREEN_VIDEO_IDENT, SCREEN_FORM, SCREEN_CAMERA, SCREEN_LIVENESS)

        /** The applicant's data that the form screen asks for. */
        val APPLICANT_DATA_FORM = listOf(
            FormItem.Text(FieldDescriptor("firstName", "Your name as your document gives it", FieldFormat.MaxLength(40), isRequired = true, rule = FieldRule.MaxLength(40))),
            FormItem.MaskedText(FieldDescriptor("phone"), "+## ### #######"),
            FormItem.Date(FieldDescriptor("dob"), dateLimit = true),
            FormItem.DateTime(FieldDescriptor("appointment")),
            FormItem.Country(FieldDescriptor("country"), mapOf("DE" to "Germany", "FR" to "France")),
            FormItem.Bool(FieldDescriptor("consent")),
            FormItem.Text(FieldDescriptor("postcode", format = FieldFormat.Digits, rule = FieldRule.DigitsOnly)),
        )
    }
}
