/*
 * Pairs the icon and tint drawn for one call type.
 */
package app.calllog

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class PhoneCallTypeVisual(
    val icon: ImageVector,
    val tint: Color,
)
