package c3;

import androidx.compose.runtime.Composer;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** Stand-in for an R8-merged static holder; w is hilt-navigation-compose's createHiltViewModelFactory (compiled form); s is coerceIn(Int). */
public final class m_2 {
    private m_2() {
    }

    public static ViewModelProvider.Factory w(ViewModelStoreOwner owner, Composer composer) {
        return HiltViewModelKt.createHiltViewModelFactory(owner, composer);
    }

    public static int s(int value, int minimumValue, int maximumValue) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimumValue, maximumValue);
    }
}
