package hiltgen

import app.di.AppComponent
import app.di.StatementBase
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.internal.GeneratedComponent
import di.ComponentBuilder

/**
 * Hilt's generated activity component (ActivityCImpl), as far as view models go: the keys of the
 * view models the app's DI builds and the builder of their component, for Hilt's factories.
 */
class GeneratedEntryPoint(
	@JvmField val appComponent: AppComponent,
	@JvmField val retainedComponent: Any?,
) : HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent {
	/**
	 * Every view model id maps to true, so all of them are offered to Hilt's factory.
	 */
	override fun getViewModelKeys(): Map<Class<*>, Boolean> = StatementBase.viewModelIds.mapValues { true }

	/**
	 * Each call returns a new builder of kind 16, the only kind ComponentBuilder builds.
	 */
	override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = ComponentBuilder(appComponent, 16, retainedComponent)

	/**
	 * Keys and builder are built anew on each call rather than cached.
	 */
	override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
		DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder())
}
