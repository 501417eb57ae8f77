// Stands in for R8's name of Hilt's entry point HiltViewModelFactory.ActivityCreatorEntryPoint (its
// public wrapper, the real interface): an activity component giving view-model keys and builder.
package hilt

typealias ActivityEntryPoint = dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
