// Stands in for R8's merged holder of Compose runtime statics: W updateChangedFlags, T Updater.set,
// L mutableStateOf, f LaunchedEffect (composer, key, block), d DisposableEffect (key, effect, composer).
package J;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class d_2 {
    private d_2() {
    }

    public static int W(int flags) {
        return androidx.compose.runtime.CompositionKt.updateChangedFlags(flags);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void T(Composer composer, Object value, Function2 setter) {
        composer.apply(value, setter);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static b0_2 L(Object value, SnapshotMutationPolicy policy) {
        return (b0_2) SnapshotStateKt.mutableStateOf(value, policy);
    }

    public static void f(Composer composer, Object key, Function2<?, ?, ?> block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void d(Object key, Function1<?, ?> effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }
}
