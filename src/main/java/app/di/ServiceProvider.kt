/*
 * Builds one view model per call to get, choosing which by the fixed providerId, from 0 to 12,
 * given at construction. Each case pulls its repositories and coordinators from the component's
 * providers, and cases 2, 6 and 12 also pass the saved-state handle of scope. Case 1 differs from
 * the rest: it creates a bare CallerListViewModel and then assembles its callerRows flow from four
 * database and repository flows. Any other id throws an AssertionError carrying the id.
 */
package app.di

import android.app.Application
import android.content.Context

import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

import app.action.CallDetailViewModel
import app.blocking.CallLogDataSource as CallHistoryRepository
import app.blocking.ContactBlockRepository as CommunityRepository
import app.blocking.ContactsRepository as ContactRepository
import app.blocking.SmsThreadRepository
import app.callblock.CallHistoryRowsEqualityFunction
import app.callblock.CallerDetailViewModel
import app.callblock.CallerListViewModel
import app.callblock.buildCallHistoryRows as buildCallerRows
import app.calllog.CallHistoryViewModel
import app.checks.HiltChecks
import app.community.CallHistoryCommunityEnrichment
import app.community.CommunitySyncCoordinator
import app.community.ViewModelRepository
import app.contactlist.ContactListViewModel
import app.contacts.ContactDetailViewModel
import app.contacts.ContactsViewModel
import app.dao.CallerLabelQueryCallable
import app.pelralor.CallerWebLookupService
import app.inject.InstanceProvider
import app.messages.ConversationViewModel
import app.messages.MessagesViewModel
import app.messages.NewMessageViewModel
import app.onboarding.SignInViewModel
import app.prefs.AppPreferences
import app.settings.SettingsViewModel
import app.ui.RecentActivityViewModel

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

/** Creates the instance selected by [providerId] from the component's providers. */
class ServiceProvider(
    val component: AppComponent,
    val scope: StatementBase,
    val providerId: Int,
) : InstanceProvider {
    override fun get(): Any {
        // Every call builds a new view model and nothing is cached here, so two calls for the same
        // id give two separate instances.
        return when (providerId) {
            0 -> RecentActivityViewModel(
                component.smsThreadRepositoryProvider.get() as SmsThreadRepository,
                component.callHistoryRepositoryProvider.get() as CallHistoryRepository,
            )
            // Case 1 gets the three repositories once and reads their DAOs and flows directly
            // instead of handing the repositories to the view model.
            1 -> {
                val callHistoryRepository =
                    component.callHistoryRepositoryProvider.get() as CallHistoryRepository
                val contactRepository = component.contactRepositoryProvider.get() as ContactRepository
                val communityRepository =
                    component.communityRepositoryProvider.get() as CommunityRepository
                // The combined state flow is built here, bound to the view model's viewModelScope
                // and handed to it as its callerRows.
                val viewModel = CallerListViewModel()
                val calls = callHistoryRepository.callDao.observeCalls()
                val contacts = contactRepository.contactDao.observeContacts()
                val callerLabelDao = callHistoryRepository.callerLabelDao
                // The query takes no bind arguments, hence the count of 0; it is acquired once per
                // get call and handed to the callable below.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM caller_labels", 0)
                // Re-runs the caller label query whenever the caller_labels table changes.
                val callerLabels = CoroutinesRoom.createFlow(
                    callerLabelDao.db,
                    false,
                    arrayOf("caller_labels"),
                    CallerLabelQueryCallable(callerLabelDao, query, 0),
                )
                val communityEntries = communityRepository.observeEntries()
                // combine emits nothing until each of the four flows has emitted at least once,
                // then rebuilds the whole list whenever any one of them emits; for example, a new
                // call alone reruns buildCallerRows with the latest contacts, labels and entries.
                // Successive lists that CallHistoryRowsEqualityFunction judges equal are dropped.
                // stateIn starts from an empty list, so collectors see no rows until the first
                // build, and keeps the upstream running for 5000 ms after the last collector
                // leaves, so resubscribing within that time does not restart the queries.
                viewModel.callerRows = combine(calls, contacts, callerLabels, communityEntries) { callList, contactList, labels, entries ->
                    buildCallerRows(callList, contactList, labels, entries)
                }
                    .distinctUntilChanged(CallHistoryRowsEqualityFunction)
                    .stateIn(viewModel.viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())
                // Returned only after callerRows is assigned, so the caller never receives the
                // view model without its flow.
                viewModel
            }
            2 -> ContactDetailViewModel(
                scope.savedStateHandle,
                component.contactRepositoryProvider.get() as ContactRepository,
                component.communityRepositoryProvider.get() as CommunityRepository,
                component.callHistoryRepositoryProvider.get() as CallHistoryRepository,
                component.communitySyncCoordinatorProvider.get() as CommunitySyncCoordinator,
            )
            // Unlike case 2, ContactsViewModel gets no saved-state handle and receives the app
            // preferences instead.
            3 -> ContactsViewModel(
                component.contactRepositoryProvider.get() as ContactRepository,
                component.appPreferencesProvider.get() as AppPreferences,
                component.communitySyncCoordinatorProvider.get() as CommunitySyncCoordinator,
            )
            // Cases 4 and 5 each need only a single repository.
            4 -> ContactListViewModel(component.contactRepositoryProvider.get() as ContactRepository)
            5 -> CallDetailViewModel(component.callHistoryRepositoryProvider.get() as CallHistoryRepository)
            6 -> {
                val savedStateHandle = scope.savedStateHandle
                val context: Context = component.contextModule.context
                // Fails here before ConversationViewModel is built if the module has no context.
                HiltChecks.checkNotNull(context)
                ConversationViewModel(
                    savedStateHandle,
                    context,
                    component.smsThreadRepositoryProvider.get() as SmsThreadRepository,
                )
            }
            7 -> MessagesViewModel(component.smsThreadRepositoryProvider.get() as SmsThreadRepository)
            8 -> NewMessageViewModel(
                component.smsThreadRepositoryProvider.get() as SmsThreadRepository,
                component.contactRepositoryProvider.get() as ContactRepository,
            )
            // The Application is derived from the module's context and checked for null before
            // SignInViewModel, the only case here that takes an Application, is built.
            9 -> {
                val application: Application = HiltChecks.applicationOf(component.contextModule.context)
                HiltChecks.checkNotNull(application)
                SignInViewModel(
                    application,
                    component.communityRepositoryProvider.get() as CommunityRepository,
                    component.contactRepositoryProvider.get() as ContactRepository,
                    component.appPreferencesProvider.get() as AppPreferences,
                    component.communitySyncCoordinatorProvider.get() as CommunitySyncCoordinator,
                )
            }
            // The only case that also takes the CallHistoryCommunityEnrichment.
            10 -> CallHistoryViewModel(
                component.callHistoryRepositoryProvider.get() as CallHistoryRepository,
                component.contactRepositoryProvider.get() as ContactRepository,
                component.communityRepositoryProvider.get() as CommunityRepository,
                component.communitySyncCoordinatorProvider.get() as CommunitySyncCoordinator,
                component.callHistoryCommunityEnrichmentProvider.get() as CallHistoryCommunityEnrichment,
            )
            // SettingsViewModel is the only view model here that receives the ViewModelRepository.
            11 -> SettingsViewModel(
                component.appPreferencesProvider.get() as AppPreferences,
                component.communityRepositoryProvider.get() as CommunityRepository,
                component.contactRepositoryProvider.get() as ContactRepository,
                component.communitySyncCoordinatorProvider.get() as CommunitySyncCoordinator,
                component.viewModelRepositoryProvider.get() as ViewModelRepository,
            )
            // The only case that receives the CallerWebLookupService.
            12 -> CallerDetailViewModel(
                scope.savedStateHandle,
                component.callHistoryRepositoryProvider.get() as CallHistoryRepository,
                component.contactRepositoryProvider.get() as ContactRepository,
                component.communityRepositoryProvider.get() as CommunityRepository,
                component.callerWebLookupServiceProvider.get() as CallerWebLookupService,
                component.communitySyncCoordinatorProvider.get() as CommunitySyncCoordinator,
            )
            else -> throw AssertionError(providerId)
        }
    }
}
