package maps;

import java.util.Map;

/** Stands in for Kotlin's EmptyMap under an invented name: INSTANCE is Kotlin's emptyMap(). */
public final class EmptyMap {
    public static final Map<Object, Object> INSTANCE = kotlin.collections.MapsKt.emptyMap();

    private EmptyMap() {
    }
}
