// Stands in for the back-press callback a composable registers (androidx.activity's
// OnBackPressedCallback, which it extends); dispose() takes it off its dispatcher.
package activity

abstract class BackCallback(enabled: Boolean) : androidx.activity.OnBackPressedCallback(enabled) {
    fun dispose() = remove()
}
