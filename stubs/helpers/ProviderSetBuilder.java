package helpers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import lazy.LazyValue;

/** Stand-in for R8's merged static holder; createLazy is kotlin's lazy(initializer) (synchronized). */
public final class ProviderSetBuilder {
    private ProviderSetBuilder() {
    }

    public static LazyValue createLazy(Function0<?> initializer) {
        Lazy<?> lazy = LazyKt.lazy(initializer);
        return new LazyValue() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
