package app.common

/** A merged update step that SettingsUpdateJob's other variants hand their first value to. */
fun interface ToggleHandler {
    fun handle(): Any?
}
