package app.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.lannedor.app.R

/** Fixed content slots of the settings screen, passed in compiled form. */
object SettingsSingletons {
    /** The label of the button that dismisses the settings' action message. */
    @JvmField
    val dismissActionContent: Function3<Any?, Composer, Int, Unit> = { _, _, _ -> Text(stringResource(R.string.cancel)) }
}
