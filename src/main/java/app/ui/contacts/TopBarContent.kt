package app.ui.contacts

import android.content.Context
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.blocking.ContactDetail
import app.contacts.ActionTypeSet
import app.ui.ActionRunner
import com.lannedor.app.R

/** Navigation icon of a top bar (kind 1, the contact detail screen): its back arrow (ActionTypeSet.backIcon) calls [onBack]. */
class NavigationIconContent(private val onBack: () -> Unit, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed flags are not passed on; 0 is sent in their place.
        IconButton({ onBack() }, null, true, null, null, ActionTypeSet.backIcon, composer, 0, 0b11010)
    }
}

/** Actions of a top bar (kind 2, the contact detail screen): shares [contact] as text (ActionRunner kind 4). */
class TopBarActionsContent(private val contact: ContactDetail?, private val kind: Int, private val context: Context) :
    Function3<Any?, Composer, Int, Unit> {
    override fun invoke(rowScope: Any?, composer: Composer, changed: Int) {
        // Without a contact nothing is drawn, so no share button appears.
        val shown = contact ?: return
        // A new ActionRunner is made on each call of invoke and captures the non-null contact.
        val onShare = ActionRunner(context, 4, shown)
        TextButton(onClick = { onShare() }) { Text(stringResource(R.string.share_contact)) }
    }
}
