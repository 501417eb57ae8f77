package contacts

/** Opens a dialog by setting its flag: kind 2 is the edit form's delete confirmation. */
class ShowDialogAction(private val flag: J.b0_2, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        flag.value = true
    }
}
