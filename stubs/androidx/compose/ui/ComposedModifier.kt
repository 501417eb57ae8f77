// Stands in for Compose UI's composed {} and materialize (ComposedModifier.kt): a composed element
// holds a factory that materialize runs against the composer, putting the modifier it returns in
// the element's place.
package androidx.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.invokeComposable

/** [factory] is a source lambda `Modifier.() -> Modifier` or a compiled one (Modifier, Composer, Int). */
class ComposedModifier(val factory: Any) : Modifier.Element

/**
 * inspectorInfo is dropped here; Compose keeps it for inspection.
 */
@Suppress("UNUSED_PARAMETER")
fun Modifier.composed(inspectorInfo: Any? = null, factory: Any): Modifier = this then ComposedModifier(factory)

fun Composer.materialize(modifier: Modifier): Modifier {
    if (modifier.all { it !is ComposedModifier }) return modifier
    return modifier.foldIn(Modifier as Modifier) { acc, e ->
        acc then if (e is ComposedModifier) materialize(invokeComposable(e.factory, this, Modifier) as Modifier) else e
    }
}
