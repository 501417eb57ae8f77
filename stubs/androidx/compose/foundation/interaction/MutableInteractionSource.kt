// Stands in for Compose foundation's MutableInteractionSource (no interactions are reported here).
package androidx.compose.foundation.interaction

interface MutableInteractionSource

fun MutableInteractionSource(): MutableInteractionSource = object : MutableInteractionSource {}
