// Stands in for R8's name of Kotlin's kotlin.comparisons.ComparisonsKt: f is compareBy(vararg selectors).
package b4;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class c_2 {
    private c_2() {
    }

    /** Orders by the first selector's value, ties by the next, and so on (nulls first). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Comparator f(Function1... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }
}
