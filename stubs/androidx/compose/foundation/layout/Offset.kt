// Stands in for Compose foundation's offset { } (see androidx.compose.ui.OffsetElement).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.OffsetElement
import androidx.compose.ui.unit.IntOffset

fun Modifier.offset(offset: () -> IntOffset): Modifier = this then OffsetElement(offset)
