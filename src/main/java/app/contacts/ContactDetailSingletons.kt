package app.contacts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** Fixed content slots of the contact detail screen, passed in compiled form. */
object ContactDetailSingletons {
    /** The cancel-editing button's "✕" mark. */
    @JvmField
    val cancelEditingContent: Function2<Composer, Int, Unit> = { _, _ -> Text("✕") }
}
