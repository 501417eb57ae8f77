// Stands in for R8's merged material3 holder: b is Button's compiled form (13 arguments), e
// TextButton's, f a second Button form R8 kept apart (shown as a Button), c HorizontalDivider's;
// g and h are MaterialTheme.colorScheme and MaterialTheme.typography.
package G;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class P1_2 {
    private P1_2() {
    }

    public static void b(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, Object content, Composer composer, int changed, int mask) {
        androidx.compose.material3.ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border,
                contentPadding, interactionSource, content, composer, changed, mask);
    }

    public static void e(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, Object content, Composer composer, int changed, int mask) {
        androidx.compose.material3.ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border,
                contentPadding, interactionSource, content, composer, changed, mask);
    }

    public static void f(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, Object content, Composer composer, int changed, int mask) {
        b(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content,
                composer, changed, mask);
    }

    public static void c(Modifier modifier, float thickness, long color, Composer composer, int changed, int mask) {
        androidx.compose.material3.IndicatorsKt.HorizontalDivider(modifier, thickness, color, composer, changed, mask);
    }

    public static M_2 g(Composer composer) {
        return (M_2) composer.consume(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme());
    }

    public static u2_2 h(Composer composer) {
        return (u2_2) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography());
    }
}
