// Stands in for Compose UI's materialize (ComposedModifier.kt). No composed {} elements are made
// here, so a modifier materializes to itself.
package androidx.compose.ui

import androidx.compose.runtime.Composer

@Suppress("UnusedReceiverParameter")
fun Composer.materialize(modifier: Modifier): Modifier = modifier
