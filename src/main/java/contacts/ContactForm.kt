package contacts

/**
 * Click actions of the contact screen's delete dialog on its flag: kind 2 (the delete button) opens
 * the dialog, kind 3 (the dialog's cancel button) closes it.
 */
class ContactFormActions(private val flag: J.b0_2, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        flag.value = kind != 3
    }
}
