/*
 * Tests SNSLiveness3dFaceViewModel with a real repository and a fixed source of applicant and
 * settings. A scan's Result holds the face scan data and its localized texts. finished follows the
 * applicant's face check, and a missing applicant leaves the default Prepare state. Calling
 * prepare afterwards sets an alert whose texts come through the same localization.
 */
package com.ixrevan.sns.internal.prooface.presentation

import com.ixrevan.sns.internal.core.LocalizationController
import com.ixrevan.sns.internal.prooface.presentation.SNSLiveness3dFaceViewModel.Applicant
import com.ixrevan.sns.internal.prooface.presentation.SNSLiveness3dFaceViewModel.Data
import com.ixrevan.sns.internal.prooface.presentation.SNSLiveness3dFaceViewModel.LivenessUiState
import com.ixrevan.sns.internal.prooface.presentation.SNSLiveness3dFaceViewModel.Settings
import com.ixrevan.sns.prooface.network.Liveness3dFaceRepository
import faceliveness.FaceLivenessEngine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SNSLiveness3dFaceViewModelTest {
    /**
     * Only three keys have texts; the assertions expect every other key, such as
     * sns_facescan_result_passed_text, to come back unchanged.
     */
    private val texts = LocalizationController(
        mapOf(
            "sns_facescan_action_retry" to "Retry",
            "sns_facescan_result_passed_title" to "Done",
            "sns_alert_action_ok" to "OK",
        )
    )

    /**
     * Each view model gets the given applicant from the fake source, along with settings that ask
     * to close on success.
     */
    private fun viewModel(applicant: Applicant?) = SNSLiveness3dFaceViewModel(
        Liveness3dFaceRepository(FaceLivenessEngine()),
        object : SNSLiveness3dFaceViewModel.DynamicSource {
            override suspend fun fetchApplicant() = Data(applicant)
            override suspend fun fetchSettings() = Data(Settings(closeOnSuccess = true))
        },
        texts,
    )

    @Test
    fun aScanShowsItsResultTextsAndAlertTextsComeLocalized() = runBlocking {
        val vm = viewModel(Applicant("a1", faceCheck = "required"))
        vm.scan()
        assertEquals(
            LivenessUiState.Result(Liveness3dFaceRepository.FaceScanData("passed"), "Retry", "Done", "sns_facescan_result_passed_text"),
            vm.uiStateFlow().value,
        )
        // finished is true here, with faceCheck required and closeOnSuccess set, and false below
        // when faceCheck is null.
        assertTrue(vm.finished)

        val noFaceCheck = viewModel(Applicant("a1", faceCheck = null)).apply { scan() }
        assertTrue(noFaceCheck.uiStateFlow().value is LivenessUiState.Result)
        assertFalse(noFaceCheck.finished)

        // Without an applicant, scan leaves the state at a Prepare with a default PrepareState.
        val unknown = viewModel(null).apply { scan() }
        assertEquals(LivenessUiState.Prepare(SNSLiveness3dFaceViewModel.PrepareState()), unknown.uiStateFlow().value)

        vm.prepare()
        val alert = (vm.uiStateFlow().value as LivenessUiState.Prepare).state.alert!!
        assertEquals(
            SNSLiveness3dFaceViewModel.AlertTexts("sns_alert_lackOfSettingsPermissions", "OK", "sns_alert_action_dont_show", "sns_alert_action_cancel"),
            alert,
        )
    }
}
