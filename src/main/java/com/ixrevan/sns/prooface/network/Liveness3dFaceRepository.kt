package com.ixrevan.sns.prooface.network

import faceliveness.FaceLivenessEngine

/**
 * The applicant's face scans: made by the liveness engine, checked by the server.
 */
class Liveness3dFaceRepository(private val engine: FaceLivenessEngine) {

    /** A face scan's check: its status. */
    data class FaceScanData(val status: String)

    sealed class LivenessRepositoryResult {
        data class Success(val faceScanData: FaceScanData) : LivenessRepositoryResult()
        data class Failure(val error: Exception) : LivenessRepositoryResult()
    }

    suspend fun scan(): LivenessRepositoryResult = try {
        LivenessRepositoryResult.Success(FaceScanData(engine.scan()))
    } catch (e: Exception) {
        LivenessRepositoryResult.Failure(e)
    }
}
