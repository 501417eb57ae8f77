package app.keypad

/** After a keypad key: [kind] 1 hands the entry of [text] (ending with the key pressed) to [onValue]. */
class TextSubmitCallback(val kind: Int, private val text: J.b0_2, private val onValue: Function1<String, Unit>) : Function0<Unit> {
    /**
     * The text is read when this runs, not when the callback is made, so it includes the last key
     * pressed.
     */
    override fun invoke() = onValue(text.value as String)
}
