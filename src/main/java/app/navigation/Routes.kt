package app.navigation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import com.lannedor.app.R

/**
 * The bottom-bar tabs in bar order (the badge counts go to ordinals 0 and 2). [route] names the
 * tab's destination in the nav graph; [label] is the same string. Home is the start destination and
 * the Phone tab, which the graph registers as Search (call history and dial pad) and a missed-call
 * link opens; Dialer is the Messages tab, also messagesScreen.
 */
enum class Routes(@JvmField val route: String, val titleRes: Int) {
    /**
     * Ordinal order is both bar order and badge index: Home is 0 and Dialer is 2. Reordering these
     * entries moves the badges.
     */
    Home("phone", R.string.phone),
    Contacts("contacts", R.string.contacts_title),
    Dialer("messages", R.string.messages_header),
    Settings("settings", R.string.settings);

    /**
     * label is the route string, not the titleRes text.
     */
    val label: String get() = route

    /** The tab's bar icon: Filled.Phone, Filled.Person, Filled.Email and Filled.Settings. */
    val icon: ImageVector by lazy {
        val name = when (this) {
            Home -> "Filled.Phone"
            Contacts -> "Filled.Person"
            Dialer -> "Filled.Email"
            Settings -> "Filled.Settings"
        }
        // The outline only: a rounded square standing in for the material glyph.
        val outline = PathBuilder().apply {
            // The same 16-unit square, from 4,4 to 20,20 in the 24-unit viewport, for every tab.
            // Only the vector's name differs.
            moveTo(4f, 4f)
            horizontalLineTo(20f)
            verticalLineTo(20f)
            horizontalLineTo(4f)
            close()
        }.nodes
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).addPath(outline, fill = SolidColor(Color.Black)).build()
    }

    companion object {
        /**
         * These are aliases, not extra entries, so all holds four tabs.
         */
        @JvmField val Search = Home
        @JvmField val messagesScreen = Dialer

        val all: List<Routes> = entries
    }
}
