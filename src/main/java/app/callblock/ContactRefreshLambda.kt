package app.callblock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Marks the number starred only when forceRefresh is true; the UI flag mirrors that argument
 * rather than the repository result.
 */
class ContactRefreshLambda(
    private val viewModel: CallerDetailViewModel,
    private val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        viewModel.contactRepository
            .setStarred(viewModel.phoneNumber, starred = forceRefresh)
        viewModel._uiState.update { state ->
            state.copy(isFavorite = forceRefresh)
        }
    }
}
