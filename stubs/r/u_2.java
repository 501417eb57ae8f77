// Stands in for R8's name of androidx.compose.foundation.layout.ColumnScope (ColumnScopeInstance
// implements it); b(modifier) is the outlined weight(1f) of a column child.
package r;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

public interface u_2 extends ColumnScope {
    static V.q_2 b(Modifier modifier) {
        return (V.q_2) ColumnScopeInstance.INSTANCE.weight(modifier, 1f, true);
    }
}
