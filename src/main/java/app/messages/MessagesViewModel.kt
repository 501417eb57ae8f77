/*
 * Holds the messages screen state in one state flow and keeps it in step with SMS permission.
 * Granting permission starts a single collecting job that writes each conversation list from the
 * repository into the state. Revoking permission cancels that job and clears the list. Search
 * changes only touch the query and the expanded flag.
 */
package app.messages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blocking.SmsThreadRepository
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MessagesViewModel(
    val smsRepository: SmsThreadRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        MessagesUiState(
            conversations = emptyList(),
            searchQuery = "",
            listFilter = FilterMode.All,
            hasSmsPermission = false,
            isLoading = false,
            hasLoadedOnce = false,
            isSearchExpanded = false,
        )
    )
    val uiState: StateFlow<MessagesUiState> = _uiState.asStateFlow()
    internal val uiStateFlow: MutableStateFlow<MessagesUiState> get() = _uiState

    private var loadJob: Job? = null

    fun setSearchExpanded(expanded: Boolean) {
        _uiState.update {
            it.copy(
                isSearchExpanded = expanded,
                searchQuery = if (expanded) it.searchQuery else "",
            )
        }
    }

    fun onSearchQueryChange(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
    }

    fun onSmsPermissionChanged(hasSmsPermission: Boolean) {
        if (hasSmsPermission) {
            val wasPermitted = _uiState.value.hasSmsPermission
            _uiState.update {
                it.copy(
                    hasSmsPermission = true,
                    isLoading = it.conversations.isEmpty() && !it.hasLoadedOnce,
                )
            }

            // A repeat grant while a collector is still running does nothing, which avoids a
            // second subscription.
            if (wasPermitted && loadJob?.isActive == true) return

            loadJob?.cancel()
            loadJob = viewModelScope.launch {
                try {
                    // Conflated buffering keeps only the newest list when updates arrive faster
                    // than the state is written.
                    smsRepository.observeConversations().buffer(Channel.CONFLATED).collect { conversations ->
                        _uiState.update {
                            it.copy(
                                conversations = conversations,
                                isLoading = false,
                                hasLoadedOnce = true,
                            )
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown, so cancelling loadJob ends the coroutine instead
                    // of being handled as a load failure.
                    throw e
                } catch (_: Exception) {
                    _uiState.update { it.copy(isLoading = false, hasLoadedOnce = true) }
                }
            }
        } else {
            loadJob?.cancel()
            loadJob = null
            _uiState.update {
                it.copy(
                    hasSmsPermission = false,
                    conversations = emptyList(),
                    isLoading = false,
                    hasLoadedOnce = false,
                )
            }
        }
    }

}
