package app.navigation

import com.lannedor.app.R

/**
 * The bottom-bar tabs in bar order (the badge counts go to ordinals 0 and 2). [route] names the
 * tab's destination in the nav graph; [label] is the same string. Home is the start destination and
 * the Phone tab, which the graph registers as Search (call history and dial pad) and a missed-call
 * link opens as draftScreen; Dialer is the Messages tab, also messagesScreen.
 */
enum class Routes(@JvmField val route: String, val titleRes: Int) {
    Home("phone", R.string.phone),
    Contacts("contacts", R.string.contacts_title),
    Dialer("messages", R.string.messages_header),
    Settings("settings", R.string.settings);

    val label: String get() = route

    companion object {
        @JvmField val Search = Home
        @JvmField val draftScreen = Home
        @JvmField val messagesScreen = Dialer

        val all: List<Routes> = entries
    }
}
