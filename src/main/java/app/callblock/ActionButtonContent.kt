/*
 * Each entry holds a composable lambda that runs in the button's RowScope and shows a single Text
 * read from a string resource.
 */
package app.callblock

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lannedor.app.R

// Label content of the screen's text and outlined buttons.
enum class ActionButtonContent(
    val content: @Composable RowScope.() -> Unit,
) {
    /**
     * The two text buttons read the confirm and cancel resources, in that order.
     */
    TEXT_BUTTON_ONE(
        content = {
            Text(stringResource(R.string.confirm))
        },
    ),

    TEXT_BUTTON_TWO(
        content = {
            Text(stringResource(R.string.cancel))
        },
    ),

    OUTLINED_BUTTON(
        content = {
            Text(stringResource(R.string.enter_name_manually))
        },
    ),
}
