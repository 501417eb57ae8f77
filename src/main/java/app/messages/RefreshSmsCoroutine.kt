package app.messages

object RefreshSmsCoroutine {
    /**
     * Refreshes the repository's SMS data; any failure reaches the caller.
     */
    suspend operator fun invoke(viewModel: MessagesViewModel) {
        viewModel.smsRepository.refreshSmsData()
    }
}
