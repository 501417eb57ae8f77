// Stands in for Compose UI's layout and pointer-input modifier node interfaces under invented names
// in package node.
package node

import layout.Measurable
import layout.MeasureResult
import layout.MeasureScope
import pointer.PointerEvent
import pointer.PointerEventPass

interface LayoutModifierNode {
    fun measure(measureScope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult
}

interface PointerInputNode {
    fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, size: Long)

    fun onCancelPointerInput()
}
