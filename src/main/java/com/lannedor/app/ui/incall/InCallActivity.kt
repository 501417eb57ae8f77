package com.lannedor.app.ui.incall

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelProvider
import app.prefs.AppPreferences
import app.ui.ScreenContentLambda
import incall.InCallViewModel

/**
 * The in-call screen, started by the dialer's in-call service for each call; shows over the lock
 * screen and keeps the screen on. The call's number comes from CallStateManager, or else from the
 * launch intent's tel: URI. Its content is ScreenContentLambda kind 6.
 */
class InCallActivity : ComponentActivity() {

    /** The theme settings (dark theme, text size) the screen follows. */
    val appPreferences: AppPreferences by lazy { AppPreferences(applicationContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows over the lock screen and wakes the display, so an incoming call is visible without
        // unlocking.
        setShowWhenLocked(true)
        setTurnScreenOn(true)
        // FLAG_KEEP_SCREEN_ON stays set while this window is shown.
        window.addFlags(stableFlags)
        // The screen's view model (the one ScreenContentLambda obtains from this activity) looks
        // the caller up through this activity's resolver.
        ViewModelProvider(this)[InCallViewModel::class.java].contentResolver = contentResolver
        // The tel: URI's number part, e.g. "tel:5551234" gives "5551234". It is null when the
        // intent has no data.
        val number = intent?.data?.schemeSpecificPart
        setContent {
            // Changed flags 0 means no argument is known unchanged, so the content composes fully.
            ScreenContentLambda(this, 6, number).invoke(currentComposer, 0)
        }
    }

    companion object {
        /** Window flags kept for the whole call. */
        const val stableFlags: Int = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
    }
}
