package app.contacts

/**
 * When blocking, only the first number is starred and an empty list throws; unblocking unstars
 * every number given.
 */
internal suspend fun SetNumbersBlocked(viewModel: ContactDetailViewModel, block: Boolean, numbers: List<String>) {
    if (block) {
        viewModel.contactRepository.setStarred(numbers.first(), true)
        return
    }
    numbers.forEach { number ->
        viewModel.contactRepository.setStarred(number, false)
    }
}
