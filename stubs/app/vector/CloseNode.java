// Stands in for Compose UI's PathNode.Close under an invented name.
package app.vector;

import androidx.compose.ui.graphics.vector.PathNode;

public final class CloseNode {
    private CloseNode() {
    }

    public static final PathNode INSTANCE = PathNode.Close.INSTANCE;
}
