package b0;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

/** Stand-in for an R8-merged static holder; q is lifecycle-viewmodel-compose's viewModel(modelClass, owner, factory, extras) (compiled form, key null). */
public final class h_2 {
    private h_2() {
    }

    public static <VM extends ViewModel> VM q(Class<VM> modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        return ViewModelKt.viewModel(modelClass, owner, null, factory, extras);
    }
}
