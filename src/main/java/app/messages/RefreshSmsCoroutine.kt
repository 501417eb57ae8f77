package app.messages

object RefreshSmsCoroutine {
    /**
     * Resets spam data on the repository; any failure reaches the caller.
     */
    suspend operator fun invoke(viewModel: MessagesViewModel) {
        viewModel.smsRepository.refreshSmsData()
    }
}
