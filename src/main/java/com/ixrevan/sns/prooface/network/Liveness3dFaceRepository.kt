package com.ixrevan.sns.prooface.network

import com.ixrevan.sns.internal.prooface.presentation.SNSLiveness3dFaceViewModel
import faceliveness.FaceLivenessEngine

/**
 * The applicant's face scans: made by the liveness engine, checked by the server, which also
 * gives the liveness screen the applicant and its settings.
 */
class Liveness3dFaceRepository(private val engine: FaceLivenessEngine) : SNSLiveness3dFaceViewModel.DynamicSource {

    /** A face scan's check: its status. */
    data class FaceScanData(val status: String)

    sealed class LivenessRepositoryResult {
        data class Success(val faceScanData: FaceScanData) : LivenessRepositoryResult()
        data class Failure(val error: Exception) : LivenessRepositoryResult()
    }

    override suspend fun fetchApplicant() =
        SNSLiveness3dFaceViewModel.Data(SNSLiveness3dFaceViewModel.Applicant(engine.applicantId, engine.faceCheck))

    override suspend fun fetchSettings() = SNSLiveness3dFaceViewModel.Data(SNSLiveness3dFaceViewModel.Settings(engine.closeOnSuccess))

    suspend fun scan(): LivenessRepositoryResult = try {
        LivenessRepositoryResult.Success(FaceScanData(engine.scan()))
    } catch (e: Exception) {
        LivenessRepositoryResult.Failure(e)
    }
}
