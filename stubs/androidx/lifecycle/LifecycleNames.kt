// Stands in for R8's names of lifecycle-viewmodel classes: e0_2 is ViewModelStoreOwner itself; j_2 is
// HasDefaultViewModelProviderFactory, with a() its defaultViewModelCreationExtras.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

typealias e0_2 = ViewModelStoreOwner

interface j_2 : HasDefaultViewModelProviderFactory {
    fun a(): CreationExtras = defaultViewModelCreationExtras
}
