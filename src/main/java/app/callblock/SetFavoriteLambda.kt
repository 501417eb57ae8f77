package app.callblock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Stars the number's contact when favorite is true and unstars it otherwise; the UI flag mirrors
 * that argument rather than the repository result.
 */
class SetFavoriteLambda(
    private val viewModel: CallerDetailViewModel,
    private val favorite: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        viewModel.contactRepository
            .setStarred(viewModel.phoneNumber, starred = favorite)
        viewModel._uiState.update { state ->
            state.copy(isFavorite = favorite)
        }
    }
}
