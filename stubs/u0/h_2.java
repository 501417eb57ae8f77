// Stands in for R8's name of the type of ComposeUiNode's Set* setters (u0.j_2.d … g): called by
// the composer's apply with the node and the value.
package u0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class h_2 implements Function2<Object, Object, Unit> {
    private final Function2<ComposeUiNode, Object, Unit> set;

    @SuppressWarnings("unchecked")
    h_2(Function2<? super ComposeUiNode, ?, Unit> set) {
        this.set = (Function2<ComposeUiNode, Object, Unit>) set;
    }

    @Override
    public Unit invoke(Object node, Object value) {
        return set.invoke((ComposeUiNode) node, value);
    }
}
