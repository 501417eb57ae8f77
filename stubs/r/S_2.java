// Stands in for R8's name of androidx.compose.foundation.layout.RowScope: a is the scope instance
// (RowScopeInstance) and a(modifier, fill) is weight(1f, fill).
package r;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;

public interface S_2 extends RowScope {
    S_2 a = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;

    default Modifier a(Modifier modifier, boolean fill) {
        return weight(modifier, 1f, fill);
    }
}
