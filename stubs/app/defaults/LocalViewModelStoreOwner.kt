// Stands in for lifecycle-viewmodel-compose's LocalViewModelStoreOwner under an invented name.
package app.defaults

typealias LocalViewModelStoreOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
