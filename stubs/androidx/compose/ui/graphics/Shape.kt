// Stands in for Compose UI's Shape (what a surface or button is clipped to; not drawn here).
package androidx.compose.ui.graphics

/**
 * Empty here; Compose's Shape declares createOutline.
 */
interface Shape
