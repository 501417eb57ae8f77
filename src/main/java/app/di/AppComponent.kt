package app.di

import android.content.Context
import app.component.ActivityComponentFactory
import app.sync.SyncCoordinatorEntryPoint
import dagger.hilt.internal.GeneratedComponent
import com.lannedor.app.LannedorApplication
import dagger.internal.DoubleCheck
import javax.inject.Provider

/** The application module: hands the application context to the providers. */
class ApplicationContextModule(@JvmField val context: Context)

/**
 * The singleton component, as Hilt would generate it: one scoped provider per binding, each
 * building its instance through [SwitchingProvider] on first use. Where callers name one binding
 * twice, both names hold the same provider.
 */
class AppComponent(context: Context) : ActivityComponentFactory, GeneratedComponent, SyncCoordinatorEntryPoint {
	@JvmField val appModule = ApplicationContextModule(context)
	@JvmField val contextModule = appModule

	private fun scoped(id: Int): Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, id))

	@JvmField val favoriteShortcutUpdaterProvider = scoped(0)
	@JvmField val contactRepositoryProvider = scoped(1)
	@JvmField val contentResolverProvider = scoped(2)
	@JvmField val lannedorDatabaseProvider = scoped(3)
	@JvmField val preferencesManagerProvider = scoped(4)
	@JvmField val appPreferencesProvider = preferencesManagerProvider
	@JvmField val launcherBadgeCoordinatorProvider = scoped(5)
	@JvmField val smsRepositoryProvider = scoped(6)
	@JvmField val smsThreadRepositoryProvider = smsRepositoryProvider
	@JvmField val callHistoryRepositoryProvider = scoped(7)
	@JvmField val launcherBadgeManagerProvider = scoped(8)
	@JvmField val authInterceptorFactoryProvider = scoped(9)
	@JvmField val communitySyncCoordinatorProvider = scoped(10)
	@JvmField val callerIdRepositoryProvider = scoped(11)
	@JvmField val communityRepositoryProvider = callerIdRepositoryProvider
	@JvmField val apiServiceProvider = scoped(12)
	@JvmField val retrofitProvider = scoped(13)
	@JvmField val httpConfigProvider = scoped(14)
	@JvmField val jsonParserProvider = scoped(15)
	@JvmField val viewModelRepositoryProvider = scoped(16)
	@JvmField val callHistoryCommunityEnrichmentProvider = scoped(17)
	@JvmField val callerWebLookupServiceProvider = scoped(18)

	override fun activityComponent(retainedComponent: Any?): Any = hiltgen.GeneratedEntryPoint(this, retainedComponent)

	override fun syncCoordinator() = communitySyncCoordinatorProvider.get() as app.community.CommunitySyncCoordinator

	fun injectLannedorApplication(application: LannedorApplication) {
		application.favoriteShortcutUpdater = favoriteShortcutUpdaterProvider.get() as shortcuts.FavoriteShortcutUpdater
		application.launcherBadgeCoordinator = launcherBadgeCoordinatorProvider.get() as badge.LauncherBadgeCoordinator
	}

	fun injectCallerCallScreeningService(service: com.lannedor.app.telephony.CallerCallScreeningService) {
		service.callHistoryRepository = callHistoryRepositoryProvider.get() as app.blocking.CallLogDataSource
		service.callerIdRepository = callerIdRepositoryProvider.get() as app.blocking.ContactBlockRepository
	}
}
