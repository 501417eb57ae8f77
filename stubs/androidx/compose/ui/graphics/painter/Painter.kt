// Stands in for Compose UI's Painter and painterResource: a painter names the drawable resource it
// stands for (not drawn here: Icon shows a placeholder).
package androidx.compose.ui.graphics.painter

abstract class Painter {
    /** What tells this painter's placeholder apart from others. */
    abstract val identity: String
}

class ResourcePainter(val id: Int) : Painter() {
    override val identity: String get() = "res:$id"
    override fun equals(other: Any?) = other is ResourcePainter && other.id == id
    override fun hashCode() = id
}
