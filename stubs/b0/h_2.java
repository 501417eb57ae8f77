// Stands in for R8's merged holder b0.h_2: o is Compose foundation's rememberScrollState, p(modifier,
// state) verticalScroll, q lifecycle-viewmodel-compose's viewModel(modelClass, owner, factory, extras)
// (compiled form, key null).
package b0;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

public final class h_2 {
    private h_2() {
    }

    public static ScrollState o(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static V.q_2 p(Modifier modifier, ScrollState state) {
        return (V.q_2) ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    public static <VM extends ViewModel> VM q(Class<VM> modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        return ViewModelKt.viewModel(modelClass, owner, null, factory, extras);
    }
}
