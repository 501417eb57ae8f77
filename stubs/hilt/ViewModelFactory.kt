// Stands in for R8's name of Hilt's HiltViewModelFactory: the real class (view-model keys, delegate
// factory, view-model component builder).
package hilt

typealias ViewModelFactory = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
