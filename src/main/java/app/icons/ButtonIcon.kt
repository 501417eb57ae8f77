package app.icons

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.onboarding.OnboardingScreenContent

/** The Google mark drawn at the start of the sign-in button. */
@Composable
fun ButtonIcon(modifier: Modifier = Modifier) {
    Box(modifier = modifier) { OnboardingScreenContent.googleLogo() }
}
