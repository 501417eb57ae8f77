// Stands in for R8's holder of Compose UI's materializeModifier: d(composer, modifier) (also
// ui.ModifierUtils.materialize, ui.ComposedModifiers.materialize).
package V;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class a_2 {
    private a_2() {
    }

    public static q_2 d(Composer composer, Modifier modifier) {
        return (q_2) ComposedModifierKt.materialize(composer, modifier);
    }
}
