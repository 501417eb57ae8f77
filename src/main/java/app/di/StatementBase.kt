package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.action.CallDetailViewModel
import app.callblock.CallerDetailViewModel
import app.callblock.CallerListViewModel
import app.calllog.CallHistoryViewModel
import app.contactlist.ContactListViewModel
import app.contacts.ContactDetailViewModel
import app.contacts.ContactsViewModel
import app.messages.ConversationViewModel
import app.messages.MessagesViewModel
import app.messages.NewMessageViewModel
import app.onboarding.SignInViewModel
import app.settings.SettingsViewModel
import app.ui.RecentActivityViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/**
 * The view-model component (Hilt's ViewModelCImpl): what a view model of one back-stack entry is
 * built from. Its view-model map gives Hilt's factory, for each view-model class, the
 * [ServiceProvider] that builds it over this component.
 */
class StatementBase(
	@JvmField val component: AppComponent,
	@JvmField val savedStateHandle: SavedStateHandle,
) : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
	override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
		viewModelIds.mapValues { (_, id) -> Provider { ServiceProvider(component, this, id).get() as ViewModel } }

	override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

	companion object {
		/** Each view model the app's DI builds and its [ServiceProvider] id. */
		@JvmField
		val viewModelIds: Map<Class<*>, Int> = mapOf(
			RecentActivityViewModel::class.java to 0,
			CallerListViewModel::class.java to 1,
			ContactDetailViewModel::class.java to 2,
			ContactsViewModel::class.java to 3,
			ContactListViewModel::class.java to 4,
			CallDetailViewModel::class.java to 5,
			ConversationViewModel::class.java to 6,
			MessagesViewModel::class.java to 7,
			NewMessageViewModel::class.java to 8,
			SignInViewModel::class.java to 9,
			CallHistoryViewModel::class.java to 10,
			SettingsViewModel::class.java to 11,
			CallerDetailViewModel::class.java to 12,
		)
	}
}
