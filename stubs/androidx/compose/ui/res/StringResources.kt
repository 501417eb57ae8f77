// Stands in for Compose UI's stringResource (source form and the compiled shapes the app calls;
// c1.c_2.p / q are R8's names): the string from LocalContext's resources.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext

@Composable
fun stringResource(id: Int): String = stringResource(id, currentComposer)

@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String = stringResource(id, arrayOf(*formatArgs), currentComposer)

fun stringResource(id: Int, composer: Composer): String = composer.consume(LocalContext).resources.getString(id)

fun stringResource(id: Int, formatArgs: Array<out Any?>, composer: Composer): String =
    composer.consume(LocalContext).resources.getString(id, *formatArgs)
