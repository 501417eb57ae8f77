package di

import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.di.StatementBase
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Hilt's generated component builders, merged by R8 and picked by [kind]; kind 16 is the
 * view-model component builder (ViewModelCBuilder): one [StatementBase] per view model, over the
 * entry's SavedStateHandle.
 */
class ComponentBuilder(
	private val component: AppComponent,
	private val kind: Int,
	@Suppress("unused") private val retainedComponent: Any?,
) : ViewModelComponentBuilder {
	/**
	 * savedStateHandle must be called before build, which fails while this is null.
	 */
	private var savedStateHandle: SavedStateHandle? = null

	override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
		savedStateHandle = handle
		return this
	}

	/**
	 * The lifecycle is dropped; the built component gets only the app component and the handle.
	 */
	override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

	/**
	 * Only kind 16 builds; any other kind throws AssertionError at build time.
	 */
	override fun build(): ViewModelComponent = when (kind) {
		16 -> StatementBase(component, checkNotNull(savedStateHandle) { "SavedStateHandle must be set" })
		else -> throw AssertionError(kind)
	}
}
