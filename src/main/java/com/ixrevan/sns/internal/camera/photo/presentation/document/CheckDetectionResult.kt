package com.ixrevan.sns.internal.camera.photo.presentation.document

internal data class CheckDetectionResult(
    val frameHit: Boolean, // true, if frame captures check rectangle
    val sizeCheck: SizeCheckResult, // ok, big size, small size
    val aspectRatio: Boolean // if aspect ratio is acceptable
) {

    internal enum class SizeCheckResult {
        SMALL,
        OK,
        BIG
    }

    companion object {

        /**
         * Default fails every check: no frame hit, size too small and aspect ratio rejected.
         */
        fun createDefault(): CheckDetectionResult {
            return CheckDetectionResult(false, SizeCheckResult.SMALL, false)
        }
    }
}
