package com.ixrevan.sns.internal.prooface.presentation

import androidx.lifecycle.ViewModel
import com.ixrevan.sns.internal.core.LocalizationController
import com.ixrevan.sns.prooface.network.Liveness3dFaceRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The liveness check of the applicant's face: the alert it may need, the scan, and its result.
 */
class SNSLiveness3dFaceViewModel(
    private val repository: Liveness3dFaceRepository,
    private val source: DynamicSource,
    private val localizationController: LocalizationController,
) : ViewModel() {

    /** What the SDK knows of the applicant and its settings, fetched when asked. */
    interface DynamicSource {
        suspend fun fetchApplicant(): Data<Applicant>
        suspend fun fetchSettings(): Data<Settings>
    }

    /** A fetched value; null when it could not be had. */
    data class Data<T>(val data: T?)

    /** The applicant; faceCheck is set when its level asks for the face check. */
    data class Applicant(val id: String, val faceCheck: String?)

    /** Whether the SDK ends when the check passed. */
    data class Settings(val closeOnSuccess: Boolean)

    data class AlertTexts(val permissionDenied: String, val ok: String, val dontShow: String, val cancel: String)

    /** Before the scan: the alert for a denied camera permission. */
    data class PrepareState(val alert: AlertTexts? = null) {
        fun withAlert(alert: AlertTexts): PrepareState = copy(alert = alert)
    }

    sealed class LivenessUiState {
        data class Prepare(val state: PrepareState) : LivenessUiState()
        data class Result(
            val faceCheck: Liveness3dFaceRepository.FaceScanData,
            val retryText: String,
            val resultTitle: String,
            val resultText: String,
        ) : LivenessUiState()
    }

    private val uiState = MutableStateFlow<LivenessUiState>(LivenessUiState.Prepare(PrepareState()))

    /** Set when the check passed and the settings close the SDK then. */
    var finished = false
        private set

    fun dynamicSource(): DynamicSource = source

    fun uiStateFlow(): MutableStateFlow<LivenessUiState> = uiState

    suspend fun getLocalizedString(key: String): String = localizationController.getString(key) ?: key

    fun statusName(faceScanData: Liveness3dFaceRepository.FaceScanData): String = faceScanData.status

    fun handleResult(settings: Settings, result: Liveness3dFaceRepository.LivenessRepositoryResult.Success) {
        finished = settings.closeOnSuccess && result.faceScanData.status == "passed"
    }

    suspend fun prepare() {
        uiState.value = LivenessUiState.Prepare(PrepareAlertBuilder(this).prepare(PrepareState()))
    }

    /** Scans the face; a scan the server checked shows its result. */
    suspend fun scan() {
        val result = repository.scan()
        if (result is Liveness3dFaceRepository.LivenessRepositoryResult.Success) {
            LivenessResultUpdater(this, result).update()
        }
    }
}
