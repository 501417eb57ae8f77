// Stands in for Compose runtime classes under the invented names in package app.state.
package app.state

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias DisposableEffectScope = androidx.compose.runtime.DisposableEffectScope

/** Unidentified state type (unsure): a MutableIntState counter, bumped by app.util.StateHelpers.update. */
typealias ContactItem = androidx.compose.runtime.MutableIntState
