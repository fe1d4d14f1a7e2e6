/*
 * Loads settings through the repository, caches the first successful result and returns failures
 * as Failure values instead of throwing.
 */
package app.settings

import app.errors.NotFound
import app.errors.Unexpected
import app.result.Failure
import app.result.Result
import app.result.Success
import com.squareup.moshi.JsonDataException
import retrofit2.HttpException
import zendesk.android.settings.internal.model.SettingsDto

internal class SettingsLoader(
    private val repository: SettingsRepository,
) {
    /**
     * Stays null until a fetch succeeds, so a failed fetch is retried on the next call.
     */
    private var settings: SettingsDto? = null

    suspend fun loadSettings(): Result<SettingsDto> {
        return try {
            val settings = settings ?: repository.fetchSettings().also { settings = it }
            Success(settings)
        } catch (e: JsonDataException) {
            Failure(
                Unexpected(e),
            )
        } catch (e: Throwable) {
            // Only an HttpException whose code is 404 maps to NotFound. Any other throwable becomes Unexpected.
            val result =
                if (e is HttpException && e.code() == 404) {
                    // A 404 from the settings URL becomes NotFound, letting callers tell it apart
                    // from other errors.
                    NotFound
                } else {
                    Unexpected(e)
                }

            Failure(result)
        }
    }
}
