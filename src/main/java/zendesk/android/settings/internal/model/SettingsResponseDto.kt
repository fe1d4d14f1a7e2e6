/*
 * Wraps a single SettingsDto under the property named settings.
 */
package zendesk.android.settings.internal.model

data class SettingsResponseDto(
    val settings: SettingsDto,
)
