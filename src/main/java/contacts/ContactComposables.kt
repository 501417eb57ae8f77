package contacts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.lannedor.app.R

/**
 * Fixed content slots of the contact edit form (ContactScreens.ContactEditForm), passed in compiled
 * form: field labels take (composer, changed), button contents (rowScope, composer, changed).
 */
object ContactComposables {
    /** Title of the delete confirmation dialog. */
    @JvmField
    val deleteTitle: Function2<Composer, Int, Unit> = { _, _ -> Text(stringResource(R.string.delete_contact)) }

    @JvmField
    val displayNameLabel: Function2<Composer, Int, Unit> = { _, _ -> Text(stringResource(R.string.contact_name)) }

    @JvmField
    val phoneLabel: Function2<Composer, Int, Unit> = { _, _ -> Text(stringResource(R.string.phone)) }

    @JvmField
    val emailLabel: Function2<Composer, Int, Unit> = { _, _ -> Text(stringResource(R.string.email)) }

    @JvmField
    val removePhoneContent: Function3<Any?, Composer, Int, Unit> = { _, _, _ -> Text(stringResource(R.string.remove)) }

    @JvmField
    val removeEmailContent: Function3<Any?, Composer, Int, Unit> = { _, _, _ -> Text(stringResource(R.string.remove)) }

    @JvmField
    val addPhoneContent: Function3<Any?, Composer, Int, Unit> = { _, _, _ -> Text(stringResource(R.string.add_phone)) }

    @JvmField
    val addEmailContent: Function3<Any?, Composer, Int, Unit> = { _, _, _ -> Text(stringResource(R.string.add_email)) }

    @JvmField
    val cancelContent: Function3<Any?, Composer, Int, Unit> = { _, _, _ -> Text(stringResource(R.string.cancel)) }
}
