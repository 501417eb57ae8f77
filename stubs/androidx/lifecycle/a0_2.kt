// Stands in for R8's name of androidx.lifecycle.ViewModelProvider.Factory: the real interface.
package androidx.lifecycle

typealias a0_2 = ViewModelProvider.Factory
