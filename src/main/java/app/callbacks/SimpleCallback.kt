package app.callbacks

/** A remembered callback without a receiver; [kind] 2 is the add-call dialer's clear, which needs nothing more (the dialer empties its own field). */
class SimpleCallback(val kind: Int) : Function0<Unit> {
    override fun invoke() = Unit
}
