package com.ixrevan.sns.internal.camera.video.presentation

import androidx.lifecycle.ViewModel
import com.ixrevan.sns.internal.core.ApplicantDataProvider
import com.ixrevan.sns.internal.core.LocalizationController
import com.ixrevan.sns.internal.core.domain.ApplicantRepository
import com.ixrevan.sns.internal.core.domain.SdkStateProvider

/**
 * The video selfie of the document set and type it is made for.
 */
class SNSVideoSelfieViewModel(
    val applicantRepository: ApplicantRepository,
    val sdkStateProvider: SdkStateProvider,
    val idDocSetType: String?,
    val type: String?,
    val localizationController: LocalizationController,
    val applicantDataProvider: ApplicantDataProvider,
) : ViewModel()
