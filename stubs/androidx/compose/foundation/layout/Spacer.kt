// Stands in for Compose foundation's Spacer: an empty view taking the size its modifier gives.
package androidx.compose.foundation.layout

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitView

@Composable
fun Spacer(modifier: Modifier) = Spacer(modifier, currentComposer, 0)

/** Compiled form (r.c_2.a is R8's name, arguments reordered). */
@Suppress("UNUSED_PARAMETER")
fun Spacer(modifier: Modifier, composer: Composer, changed: Int) = emitView(composer, { ctx -> View(ctx) }, modifier)
