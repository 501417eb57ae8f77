// Stands in for the facade class of Compose UI's AndroidCompositionLocals.android.kt as R8 left
// it: b is LocalContext.
package androidx.compose.ui.platform

object AndroidCompositionLocals_androidKt {
    @JvmField
    val b = LocalContext
}
