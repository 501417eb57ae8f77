package app.di

import androidx.lifecycle.SavedStateHandle

/** The view-model component (Hilt's ViewModelCImpl): what a view model of one back-stack entry is built from. */
class StatementBase(
	@JvmField val component: AppComponent,
	@JvmField val savedStateHandle: SavedStateHandle,
)
