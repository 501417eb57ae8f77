// Stands in for R8's name of androidx.compose.foundation.layout.RowScope: a is the scope instance
// (RowScopeInstance) and a(modifier, fill) is weight(1f, fill). a(modifier, fill) has no default
// body here: an interface with one is initialized with its implementing class, and RowScopeInstance
// then reads a while it is still being made (a stays null).
package r;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;

public interface S_2 extends RowScope {
    S_2 a = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;

    Modifier a(Modifier modifier, boolean fill);
}
