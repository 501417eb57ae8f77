// Stands in for R8's name of material3's ButtonDefaults: a is buttonColors (packed colours, then
// the default mask), e textButtonColors with only the content colour given.
package G;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;

public final class F_2 {
    private F_2() {
    }

    public static ButtonColors a(long containerColor, long contentColor, long disabledContainerColor,
            long disabledContentColor, Composer composer, int mask) {
        return ButtonDefaults.INSTANCE.buttonColors(containerColor, contentColor, disabledContainerColor,
                disabledContentColor, composer, 0, mask);
    }

    public static ButtonColors e(long contentColor, Composer composer) {
        return ButtonDefaults.INSTANCE.textButtonColors(0L, contentColor, 0L, 0L, composer, 0, 0b1101);
    }
}
