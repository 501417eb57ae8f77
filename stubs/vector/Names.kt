// Stands in for Compose UI's vector classes under invented names in package vector.
package vector

import androidx.compose.ui.graphics.vector.PathNode

typealias VectorImage = i0.g_2
typealias VectorIcon = i0.g_2
typealias VectorBuilder = i0.e_2
typealias MoveNode = PathNode.MoveTo
typealias LineNode = PathNode.LineTo
typealias RelativeLineNode = PathNode.RelativeLineTo

object PathNodes {
    @JvmField
    val CLOSE: PathNode = PathNode.Close
}
