// Stands in for Compose UI's ComposeView (the Android view hosting a composition) and the Android
// composition locals it provides: LocalContext, LocalView, LocalUriHandler, plus lifecycle-compose's
// LocalLifecycleOwner and lifecycle-viewmodel-compose's LocalViewModelStoreOwner. The composition
// is composed at once by setContent and disposed with disposeComposition() or when the hosting
// LifecycleOwner (the activity) is destroyed.
package androidx.compose.ui.platform

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

val LocalView = staticCompositionLocalOf<View> { error("CompositionLocal LocalView not present") }

val LocalUriHandler = staticCompositionLocalOf<UriHandler> { error("CompositionLocal LocalUriHandler not present") }

class ComposeView(context: Context) : FrameLayout(context) {
    private var composition: CompositionImpl? = null

    /** Composes [content] into this view now; later state writes recompose it on the main looper. */
    fun setContent(content: @Composable () -> Unit) {
        val current = composition?.takeUnless { it.isDisposed } ?: newComposition().also { composition = it }
        // Composes even while detached; Compose's ComposeView waits until attached to a window.
        current.setContent(content)
    }

    fun disposeComposition() {
        composition?.dispose()
        composition = null
    }

    private fun newComposition(): CompositionImpl {
        val lifecycleOwner = context.find<LifecycleOwner>()
        val locals = listOfNotNull(
            LocalContext provides context,
            LocalView provides this,
            LocalUriHandler provides AndroidUriHandler(context),
            lifecycleOwner?.let { LocalLifecycleOwner provides it },
            context.find<ViewModelStoreOwner>()?.let { LocalViewModelStoreOwner provides it },
        )
        val created = CompositionImpl(this, locals.toTypedArray())
        // Disposal follows ON_DESTROY; Compose's default disposes on detach from the window.
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && composition === created) disposeComposition()
        })
        return created
    }

    private inline fun <reified T> Context.find(): T? {
        var c: Context? = this
        while (c != null) {
            if (c is T) return c
            c = (c as? ContextWrapper)?.baseContext
        }
        return null
    }
}
