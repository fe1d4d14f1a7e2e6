/*
 * Creates the shared text lookup and applicant holder that the SDK's screens read, and supplies
 * the built-in texts used when no others are passed. A text lookup is a plain map read, so an
 * unknown key gives null, not a fallback.
 */
package com.ixrevan.sns.internal.core

import android.content.Context

/**
 * What the SDK's screens share: its texts and the applicant's data.
 */
class CoreComponent(val context: Context) {
    /**
     * Each CoreComponent makes its own controller with the default texts and its own applicant
     * holder, so two components share neither.
     */
    val localizationController = LocalizationController()
    val applicantDataProvider = ApplicantDataProvider()
}

/** The SDK's texts by key; a key without a text gives null. */
class LocalizationController(val texts: Map<String, String> = DEFAULT_TEXTS) {
    fun getString(key: String): String? = texts[key]

    companion object {
        /**
         * Keys are spelled exactly as the screens ask for them, including the questionnaire ones.
         * Renaming a key here makes its lookup return null.
         */
        val DEFAULT_TEXTS = mapOf(
            "sns_alert_lackOfPhotoLibraryPermissions" to "Allow access to your photos in the settings",
            "sns_alert_action_ok" to "OK",
            "sns_alert_action_settings" to "Settings",
            "sns_alert_galleryUnavailable" to "No gallery to pick from",
            "sns_quiestionnaire_field_isRequired" to "This field is required",
            "sns_quiestionnaire_field_isNotValid" to "This value is not valid",
            "sns_alert_lackOfSettingsPermissions" to "Allow access to the camera in the settings",
            "sns_alert_action_dont_show" to "Don't show again",
            "sns_alert_action_cancel" to "Cancel",
            "sns_facescan_action_retry" to "Try again",
            "sns_facescan_result_passed_title" to "Liveness confirmed",
            "sns_facescan_result_passed_text" to "Your face scan passed the check.",
            "sns_facescan_result_failed_title" to "Liveness not confirmed",
            "sns_facescan_result_failed_text" to "Your face scan did not pass the check.",
            "sns_facescan_result_retry_title" to "Scan again",
            "sns_facescan_result_retry_text" to "Your face could not be checked: please scan it again.",
        )
    }
}

/** The applicant whose identity is checked. */
class ApplicantDataProvider(var applicantId: String? = null)
