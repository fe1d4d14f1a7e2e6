/*
 * Turns a successful liveness check into the view model's Result UI state, with titles and texts
 * looked up by the scan's status name.
 */
package com.ixrevan.sns.internal.prooface.presentation

import com.ixrevan.sns.prooface.network.Liveness3dFaceRepository

internal class LivenessResultUpdater(
    private val viewModel: SNSLiveness3dFaceViewModel,
    private val result: Liveness3dFaceRepository.LivenessRepositoryResult.Success
) {

    suspend fun update() {
        // Returns with no UI change when the applicant fetch yields no data.
        val applicant = viewModel.dynamicSource().fetchApplicant().data ?: return
        // Settings are fetched and handleResult runs only when the applicant already has a face
        // check.
        if (applicant.faceCheck != null) {
            viewModel.dynamicSource().fetchSettings().data?.let {
                viewModel.handleResult(it, result)}
        }
        viewModel.uiStateFlow().value =
            SNSLiveness3dFaceViewModel.LivenessUiState.Result(
                faceCheck = result.faceScanData,
                retryText = viewModel.getLocalizedString("sns_facescan_action_retry"),
                resultTitle = viewModel.getLocalizedString("""sns_facescan_result_${viewModel.statusName(result.faceScanData)}_title"""),
                resultText = viewModel.getLocalizedString("""sns_facescan_result_${viewModel.statusName(result.faceScanData)}_text""")
            )
    }
}
