// Stand-in for Hilt's Preconditions and Contexts helpers (invented name app.checks.HiltChecks).
package app.checks;

import android.app.Application;
import android.content.Context;

public final class HiltChecks {
    private HiltChecks() {
    }

    public static <T> T checkNotNull(T value) {
        return dagger.internal.Preconditions.checkNotNull(value);
    }

    public static Application applicationOf(Context context) {
        return dagger.hilt.android.internal.Contexts.getApplication(context);
    }
}
