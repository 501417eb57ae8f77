package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui2.ContactScreens

/** The Google mark drawn at the start of the sign-in button: ContactScreens.AppLogo, called in source form. */
@Composable
fun ButtonIcon(modifier: Modifier = Modifier) = ContactScreens.AppLogo(modifier as V.q_2, currentComposer as J.p_2, 0)
