/*
 * Turns a numeric variant into a Compose Text that shows one string resource, for use as a
 * button's RowScope content. The companion holds one shared instance per label, so callers pick a
 * label by name instead of passing the number.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lannedor.app.R

// Label content for the settings screen's buttons, one string resource per variant.
class ButtonLabels(val variant: Int) {
    /**
     * The lambda is created once per instance, but stringResource runs at composition, so the text
     * always comes from the current resources.
     */
    val content: @Composable RowScope.() -> Unit = {
        when (variant) {
            0 -> Text(stringResource(R.string.set_default_phone_app))
            1 -> Text(stringResource(R.string.open_app_settings))
            2 -> Text(stringResource(R.string.terms_of_service))
            3 -> Text(stringResource(R.string.set_default_sms_app))
            4 -> Text(stringResource(R.string.unblock))
            5 -> Text(stringResource(R.string.delete_account))
            6 -> Text(stringResource(R.string.cancel))
            7 -> Text(stringResource(R.string.privacy_policy))
            else -> Text(stringResource(R.string.sign_out))
        }
    }

    companion object {
        val setDefaultPhoneApp = ButtonLabels(0)
        val openAppSettings = ButtonLabels(1)
        val termsOfService = ButtonLabels(2)
        val setDefaultSmsApp = ButtonLabels(3)
        val unblock = ButtonLabels(4)
        val deleteAccount = ButtonLabels(5)
        val cancel = ButtonLabels(6)
        val privacyPolicy = ButtonLabels(7)
        /**
         * Any variant outside 0 through 7, such as this 8, falls to the else branch and shows
         * sign_out.
         */
        val signOut = ButtonLabels(8)
    }
}
