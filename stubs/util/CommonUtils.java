// Stand-in for library helpers R8 merged into one holder: Dagger's Preconditions.checkNotNull,
// Kotlin's closeFinally, OkHttp's MediaType parsing and androidx DebugUtils.buildShortClassTag.
package util;

import java.io.Closeable;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static <T> T checkNotNull(T value) {
        return dagger.internal.Preconditions.checkNotNull(value);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static okhttp3.MediaType parseMediaType(String value) {
        return okhttp3.MediaType.get(value);
    }

    public static void buildShortClassTag(Object object, StringBuilder out) {
        androidx.core.util.DebugUtils.buildShortClassTag(object, out);
    }
}
