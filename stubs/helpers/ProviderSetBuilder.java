package helpers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import lazy.LazyValue;

/**
 * Stand-in for R8's merged static holder; createLazy is kotlin's lazy(initializer) (synchronized);
 * offsetConstraints is Compose UI's Constraints.offset on the stand-in's packed constraints: min
 * width, max width, min height, max height in 16 bits each from the low end, 0xFFFF for infinity.
 */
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

    /** The constraints grown by horizontal and vertical pixels (never below 0; infinity stays). */
    public static long offsetConstraints(int horizontal, int vertical, long constraints) {
        long result = 0;
        for (int field = 0; field < 4; field++) {
            int value = (int) (constraints >>> (16 * field)) & 0xFFFF;
            if (value != 0xFFFF) {
                value = Math.max(0, Math.min(0xFFFE, value + (field < 2 ? horizontal : vertical)));
            }
            result |= (long) value << (16 * field);
        }
        return result;
    }
}
