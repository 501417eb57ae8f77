package app.callblock

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.messages.ListState
import app.onboarding.DefaultDialerRequiredScreen
import app.onboarding.PermissionsRequiredScreen
import app.onboarding.SignInViewModel

/**
 * Members called on CallActionBar (compiled form): the caller-detail screen (itself
 * [ServerNameOverwriteScreen]) and the back-arrow icon of the screens' top bars.
 */
object CallActionBar {

    operator fun invoke(viewModel: CallerDetailViewModel, onBack: Function0<Unit>, onMessage: Function1<Any?, Unit>, composer: Composer, changed: Int) =
        callerDetailContent(viewModel, onBack, onMessage, composer, changed)

    @JvmStatic
    fun callerDetailContent(viewModel: CallerDetailViewModel, onBack: Function0<Unit>, onMessage: Function1<Any?, Unit>, composer: Composer, changed: Int) =
        ServerNameOverwriteScreen(viewModel, onBack, onMessage, composer, changed)

    /** Onboarding's permission gate (restart lambda PermissionStepAction k0-2). */
    @JvmStatic
    fun showActionBar(viewModel: SignInViewModel, composer: Composer, changed: Int) = PermissionsRequiredScreen(viewModel)

    /** Onboarding's default-phone-app gate (restart lambda PermissionStepAction k3). */
    @JvmStatic
    fun showCallActions(viewModel: SignInViewModel, composer: Composer, changed: Int) = DefaultDialerRequiredScreen(viewModel)

    /**
     * The messages action bars (restart lambda app/messages/ActionBarLambda k0 / other kinds); the
     * tree shows no more of them than this: the back arrow, calling [onAction].
     */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun actionBar(listState: ListState, onAction: Function0<Any?>, onSelect: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        androidx.compose.foundation.layout.Row(androidx.compose.ui.Modifier.fillMaxWidth()) {
            androidx.compose.material3.Icon(actionIcon(), "Back", androidx.compose.ui.Modifier.clickable { onAction() }.padding(12.dp))
        }
    }

    @JvmStatic
    fun actionBarItem(listState: ListState, onAction: Function0<Any?>, onSelect: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        actionBar(listState, onAction, onSelect, composer, changed)

    /** An action bar: [content] in a full-width row. */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun callActionBarContent(content: R.a_2, composer: Composer, changed: Int) {
        androidx.compose.foundation.layout.Row(androidx.compose.ui.Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) { content.invoke(composer, 0) }
    }

    /** The "AutoMirrored.Filled.ArrowBack" vector (material-icons' getter, K2.b_2.y). */
    @JvmStatic
    fun actionIcon(): ImageVector = K2.b_2.y() as ImageVector
}
