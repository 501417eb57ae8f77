// Stands in for R8's name of material3's DropdownMenuItem (b: the compiled form, 12 arguments).
package G;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class q_2 {
    private q_2() {
    }

    public static void b(Object text, Function0<Unit> onClick, Modifier modifier, Object leadingIcon,
            Object trailingIcon, boolean enabled, Object colors, Object contentPadding, Object interactionSource,
            Composer composer, int changed, int mask) {
        androidx.compose.material3.MenuKt.DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled,
                colors, contentPadding, interactionSource, composer, changed, mask);
    }
}
