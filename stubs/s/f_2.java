// Stands in for R8's name of androidx.compose.foundation.lazy.LazyListScope: a(scope, key,
// content) is item$default, b(count, key, contentType, content) items.
package s;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function1;

public interface f_2 extends LazyListScope {
    static void a(f_2 scope, Object key, Object content) {
        scope.item(key, null, content);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    default void b(int count, Function1 key, Function1 contentType, Object content) {
        items(count, key, contentType != null ? contentType : (Function1) index -> null, content);
    }
}
