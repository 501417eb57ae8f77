/*
 * Runs one deferred action chosen by index: 0 builds a shader from the ShaderBrush target with
 * value as its size; otherwise value is scheduled on the ContactViewModel's data-source timer.
 */
package app.text

import androidx.compose.ui.graphics.ShaderBrush
import kotlin.jvm.internal.Lambda
import model.ContactViewModel

class DeferredAction(val index: Int, val value: Long, val target: Any) :
    Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> (target as ShaderBrush).createShader(value)
            else -> {
                val e = (target as ContactViewModel).dataSource.timer
                // A null timer throws IllegalStateException before scheduling.
                checkNotNull(e)
                e.schedule(value)
                Unit
            }
        }
    }
}
