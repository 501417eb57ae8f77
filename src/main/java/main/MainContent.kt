package main

import androidx.compose.runtime.Composer
import app.ui.MainScreen
import com.lannedor.app.MainActivity

/**
 * The main activity's content inside its theme (compiled form; kind 0): the app's screens with the
 * activity's pending deep links (missed-call number, SMS address, shared text, thread id), each
 * cleared once the screens have acted on it.
 */
class MainContent(private val activity: MainActivity, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Compose's skip check: when no input changed and the composer may skip, the previous
        // output is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        with(activity) {
            // Consuming the SMS address also clears the shared text. Each of the other clears
            // resets only its own value.
            MainScreen(
                missedCallNumber.value, { missedCallNumber.value = null }, shareForwardText.value, { shareForwardText.value = null },
                smsAddress.value, { smsAddress.value = null; shareForwardText.value = null }, messageThreadId.value, { messageThreadId.value = null },
            )
        }
    }
}
