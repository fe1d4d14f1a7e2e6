package com.ixrevan.sns.internal.camera.photo.presentation.selfie

import com.ixrevan.sns.internal.camera.CameraViewModel
import com.ixrevan.sns.internal.core.ApplicantDataProvider
import com.ixrevan.sns.internal.core.LocalizationController
import com.ixrevan.sns.internal.core.data.model.DocumentType

/**
 * The selfie's camera: a picture of the applicant, or one picked from the gallery where allowed.
 */
class SelfieViewModel(
    val documentType: DocumentType,
    private val localizationController: LocalizationController,
    val applicantDataProvider: ApplicantDataProvider,
    override val isGalleryAvailable: Boolean,
) : CameraViewModel() {
    override fun text(key: String): CharSequence? = localizationController.getString(key)
}
