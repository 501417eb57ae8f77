package common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.contacts.ContactDetailUiState
import app.contacts.ContactsViewModel
import app.ui2.ContactScreens
import composable.ComposableBlock
import contactinfo.InfoItem
import layout.Padding
import ui.UiModifier

/**
 * Restart lambdas of the ContactScreens composables: each calls its composable again with the same
 * arguments and changed | 1 (forced), as the runtime does when a state it read has changed.
 */

/** Restarts ContactScreens.SectionCard. */
class CardRestarter(
    private val modifier: UiModifier,
    private val padding: Padding?,
    private val content: ComposableBlock,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * changed or 1 sets the force bit so the composable runs again instead of skipping. The force
     * argument is not read, and defaults pass unchanged.
     */
    override fun invoke(composer: Composer, force: Int) =
        ContactScreens.SectionCard(modifier, padding, content, composer as J.p_2, updateChangedFlags(changed or 1), defaults)
}

/** Restarts ContactScreens.InfoRow (kind 6). */
class RowRestarter(
    private val title: String,
    private val subtitle: String?,
    private val detail: String?,
    private val modifier: UiModifier?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The kind is not read; this always restarts InfoRow.
     */
    override fun invoke(composer: Composer, force: Int) =
        ContactScreens.InfoRow(title, subtitle, detail, modifier, composer as J.p_2, updateChangedFlags(changed or 1))
}

/** Restarts kind 2 ContactScreens.ContactListScreen or kind 3 ContactScreens.InfoCard. */
class ScreenRestarter private constructor(
    private val first: Any?,
    private val second: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /** Kind 2: the contact list screen of [viewModel]. */
    constructor(changed: Int, kind: Int, viewModel: ContactsViewModel, onContactClick: (Long) -> Unit) :
        this(viewModel, onContactClick, changed, kind)

    /** Kind 3: the info card of [item]. */
    constructor(item: InfoItem, modifier: UiModifier?, changed: Int, kind: Int) : this(item as Any?, modifier, changed, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        // Every branch is forced the same way, through changed or 1.
        val flags = updateChangedFlags(changed or 1)
        // Only kind 2 restarts the list screen; every other kind goes to InfoCard. The constructor
        // used must match the kind, or the casts below fail.
        if (kind == 2) {
            ContactScreens.ContactListScreen(first as ContactsViewModel, second as (Long) -> Unit, composer as J.p_2, flags)
        } else {
            ContactScreens.InfoCard(first as InfoItem, second as UiModifier?, composer as J.p_2, flags)
        }
    }
}

/** Restarts kind 3 ContactScreens.ContactSyncStep or kind 2 ContactScreens.CodeCard. */
class StepRestarter(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        val flags = updateChangedFlags(changed or 1)
        // Only kind 3 restarts ContactSyncStep; any other kind goes to CodeCard. first, second and
        // third must have the types of that branch.
        if (kind == 3) {
            ContactScreens.ContactSyncStep(first as Boolean, second as (Boolean) -> Unit, third as () -> Unit, composer as J.p_2, flags)
        } else {
            ContactScreens.CodeCard(first as String, second as Boolean, third as UiModifier?, composer as J.p_2, flags)
        }
    }
}
