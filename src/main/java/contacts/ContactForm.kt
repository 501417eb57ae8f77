package contacts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** The add-contact form's state as its floating button reads it: disabled while [isSaving]. */
data class ContactFormState(val isSaving: Boolean = false)

/** Click actions of the add-contact form; kind 3 (the floating button) opens the form held in [formOpen]. */
class ContactFormActions(private val formOpen: J.b0_2, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        formOpen.value = true
    }
}

/** Content slots of the add-contact form, passed in compiled form. */
object ContactFormComposables {
    /** The floating button's "+" mark. */
    @JvmField
    val fabIcon: Function3<Any?, Composer, Int, Unit> = { _, _, _ -> Text("+") }
}
