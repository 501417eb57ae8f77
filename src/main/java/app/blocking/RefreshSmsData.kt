/*
 * Drops cached data, then signals observers via the update channel.
 */
package app.blocking

class RefreshSmsData(
    private val repository: SmsThreadRepository,
) {
    suspend operator fun invoke() {
        repository.clearCache()
        repository.updateChannel.tryEmit(Unit)
    }
}
