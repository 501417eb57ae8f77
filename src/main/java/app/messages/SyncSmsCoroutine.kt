/*
 * Suspends until the view model's repository finishes its SMS sync.
 */
package app.messages

object SyncSmsCoroutine {
    suspend operator fun invoke(viewModel: MessagesViewModel) {
        viewModel.smsRepository.syncSms()
    }
}
