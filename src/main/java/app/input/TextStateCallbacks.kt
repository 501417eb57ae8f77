package app.input

/** The keypad's entry: [kind] 2 writes a new value into [text]. */
class TextStateSetter(private val text: J.b0_2, val kind: Int) : Function1<String, Unit> {
    override fun invoke(value: String) {
        text.value = value
    }
}

/** The keypad's clear: [kind] 4 empties [text]. */
class TextStateAction(private val text: J.b0_2, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        text.value = ""
    }
}

/** The keypad's close: [kind] 3 empties [text], then calls [onClose]. */
class TextStateCallback(private val onClose: Function0<Unit>, private val text: J.b0_2, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        text.value = ""
        onClose()
    }
}
