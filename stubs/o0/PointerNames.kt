// Stands in for R8's names of Compose UI's pointer input, as the compiled A–Z index handlers
// (app/contacts/LetterDragGesture, LetterDragLoop) call them: C PointerInputScope,
// A_2 AwaitPointerEventScope, j_2 PointerEventPass, r_2.a PointerId's equals.
package o0

typealias C = androidx.compose.ui.input.pointer.PointerInputScope
typealias A_2 = androidx.compose.ui.input.pointer.AwaitPointerEventScope
typealias j_2 = androidx.compose.ui.input.pointer.PointerEventPass

object r_2 {
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second
}
