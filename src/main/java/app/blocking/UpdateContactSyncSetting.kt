/*
 * Saves the contact sync flag locally, and sends it to the server only when isSyncEnabled returns
 * true; any exception from that request reaches the caller.
 */
package app.blocking

import com.lannedor.app.data.remote.dto.UserSettingsUpdateDto

class UpdateContactSyncSetting(
    private val repository: ContactBlockRepository,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        repository.appPreferences.setContactSyncEnabled(enabled)
        if (repository.appPreferences.isSyncEnabled()) {
            repository.apiService.updateUserSettings(
                UserSettingsUpdateDto(enabled),
            )
        }
    }
}
