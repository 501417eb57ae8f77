// Stands in for Compose foundation's KeyMapping (platform default): o(event) is map(event), the
// KeyCommand ordinal + 1 for a key-down event, 0 for none.
package x

import android.view.KeyEvent

fun interface KeyMapping {
    fun o(event: KeyEvent): Int

    companion object {
        @JvmField
        val DEFAULT = KeyMapping { event ->
            val key = event.keyCode
            // Alt and Shift+Alt with the arrow keys give no command here. Compose's Android
            // mapping turns them into line-edge and home/end moves before using this table.
            when {
                event.isCtrlPressed && event.isShiftPressed -> when (key) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> 35
                    KeyEvent.KEYCODE_DPAD_RIGHT -> 36
                    KeyEvent.KEYCODE_DPAD_UP -> 38
                    KeyEvent.KEYCODE_DPAD_DOWN -> 37
                    KeyEvent.KEYCODE_Z -> 47
                    else -> 0
                }
                event.isCtrlPressed -> when (key) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> 4
                    KeyEvent.KEYCODE_DPAD_RIGHT -> 3
                    KeyEvent.KEYCODE_DPAD_UP -> 6
                    KeyEvent.KEYCODE_DPAD_DOWN -> 5
                    KeyEvent.KEYCODE_MOVE_HOME -> 15
                    KeyEvent.KEYCODE_MOVE_END -> 16
                    KeyEvent.KEYCODE_DEL -> 22
                    KeyEvent.KEYCODE_FORWARD_DEL -> 23
                    KeyEvent.KEYCODE_A -> 26
                    KeyEvent.KEYCODE_C, KeyEvent.KEYCODE_INSERT -> 17
                    KeyEvent.KEYCODE_V -> 18
                    KeyEvent.KEYCODE_X -> 19
                    KeyEvent.KEYCODE_Z -> 46
                    KeyEvent.KEYCODE_Y -> 47
                    else -> 0
                }
                event.isShiftPressed -> when (key) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> 27
                    KeyEvent.KEYCODE_DPAD_RIGHT -> 28
                    KeyEvent.KEYCODE_DPAD_UP -> 29
                    KeyEvent.KEYCODE_DPAD_DOWN -> 30
                    KeyEvent.KEYCODE_PAGE_UP -> 31
                    KeyEvent.KEYCODE_PAGE_DOWN -> 32
                    KeyEvent.KEYCODE_MOVE_HOME -> 39
                    KeyEvent.KEYCODE_MOVE_END -> 40
                    KeyEvent.KEYCODE_INSERT -> 18
                    else -> 0
                }
                event.isAltPressed -> when (key) {
                    KeyEvent.KEYCODE_DEL -> 24
                    KeyEvent.KEYCODE_FORWARD_DEL -> 25
                    else -> 0
                }
                else -> when (key) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> 1
                    KeyEvent.KEYCODE_DPAD_RIGHT -> 2
                    KeyEvent.KEYCODE_DPAD_UP -> 11
                    KeyEvent.KEYCODE_DPAD_DOWN -> 12
                    KeyEvent.KEYCODE_PAGE_UP -> 13
                    KeyEvent.KEYCODE_PAGE_DOWN -> 14
                    KeyEvent.KEYCODE_MOVE_HOME -> 7
                    KeyEvent.KEYCODE_MOVE_END -> 8
                    KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NUMPAD_ENTER -> 44
                    KeyEvent.KEYCODE_DEL -> 20
                    KeyEvent.KEYCODE_FORWARD_DEL -> 21
                    KeyEvent.KEYCODE_PASTE -> 18
                    KeyEvent.KEYCODE_CUT -> 19
                    KeyEvent.KEYCODE_COPY -> 17
                    KeyEvent.KEYCODE_TAB -> 45
                    else -> 0
                }
            }
        }
    }
}
