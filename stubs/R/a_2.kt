// Stands in for R8's name of androidx.compose.runtime.internal.ComposableLambdaImpl (also
// composable.ComposableBlock, app.composables.ComposableLambda). R8 reordered the constructor:
// (key, block, tracked). A call runs the block inside a group keyed by [key].
package R

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.invokeComposable

class a_2(val key: Int, private var block: Any, val tracked: Boolean) : ComposableLambda {
    fun update(block: Any) {
        this.block = block
    }

    private fun call(composer: Composer, vararg args: Any?): Any? {
        val c = composer as ComposerImpl
        c.startGroup(key)
        try {
            return invokeComposable(block, c, *args)
        } finally {
            c.endGroup()
        }
    }

    /**
     * Changed flags are dropped and no restart scope is kept, unlike Compose.
     */
    override fun invoke(p1: Composer, p2: Int): Any? = call(p1)

    override fun invoke(p1: Any?, p2: Composer, p3: Int): Any? = call(p2, p1)

    override fun invoke(p1: Any?, p2: Any?, p3: Composer, p4: Int): Any? = call(p3, p1, p2)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Composer, p5: Int): Any? = call(p4, p1, p2, p3)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Composer, p6: Int): Any? = call(p5, p1, p2, p3, p4)
}
