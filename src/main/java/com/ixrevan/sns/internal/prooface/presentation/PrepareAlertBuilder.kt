/*
 * Fills a PrepareState with the localized texts for the permission-denied alert and its ok,
 * don't-show and cancel actions, returning whatever state withAlert gives back.
 */
package com.ixrevan.sns.internal.prooface.presentation

internal class PrepareAlertBuilder(private val viewModel: SNSLiveness3dFaceViewModel) {

    suspend fun prepare(state: SNSLiveness3dFaceViewModel.PrepareState): SNSLiveness3dFaceViewModel.PrepareState {
        return state.withAlert(SNSLiveness3dFaceViewModel.AlertTexts(
            permissionDenied = viewModel.getLocalizedString("sns_alert_lackOfSettingsPermissions"),
            ok = viewModel.getLocalizedString("sns_alert_action_ok"),
            dontShow = viewModel.getLocalizedString("sns_alert_action_dont_show"),
            cancel = viewModel.getLocalizedString("sns_alert_action_cancel")
        ))
    }
}
