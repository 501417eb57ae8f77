package app.callbacks

/** A remembered click on one list item: [kind] 7 hands [item] to [onItem] (an audio route of the in-call picker). */
class ItemCallback<T>(private val onItem: Function1<T, Unit>, val kind: Int, private val item: T) : Function0<Unit> {
    override fun invoke() = onItem(item)
}
