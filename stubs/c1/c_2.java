// Stands in for R8's merged holder c1.c_2 (also util.StringResources.get, resources.StringResources.load):
// p(id, composer) and q(id, args, composer) are Compose UI's stringResource; j(type, other) is
// KeyEventType equals.
package c1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResourcesKt;

public final class c_2 {
    private c_2() {
    }

    public static String p(int id, Composer composer) {
        return StringResourcesKt.stringResource(id, composer);
    }

    public static String q(int id, Object[] formatArgs, Composer composer) {
        return StringResourcesKt.stringResource(id, formatArgs, composer);
    }

    public static boolean j(int type, int other) {
        return type == other;
    }
}
