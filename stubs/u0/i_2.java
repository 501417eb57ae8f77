// Stands in for R8's name of the type of ComposeUiNode.Constructor (a node factory, u0.j_2.b).
package u0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

public final class i_2 implements Function0<ComposeUiNode> {
    private final Function0<ComposeUiNode> make;

    i_2(Function0<ComposeUiNode> make) {
        this.make = make;
    }

    @Override
    public ComposeUiNode invoke() {
        return make.invoke();
    }
}
