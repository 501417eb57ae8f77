// Stands in for activity-compose's rememberLauncherForActivityResult: a launcher registered with the
// activity's ActivityResultRegistry for as long as the call stays composed, delivering each result
// to the latest onResult. It is an R8-named ActivityResultLauncher (d.h_2), as the app's code takes it.
package androidx.activity.compose

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityOptionsCompat
import java.util.UUID

class ManagedActivityResultLauncher<I, O>(private val registered: ActivityResultLauncher<I>, private val resultContract: ActivityResultContract<I, O>) : d.h_2<I>() {
    var onResult: (O) -> Unit = {}

    override fun launch(input: I, options: ActivityOptionsCompat?) = registered.launch(input, options)

    override fun unregister() = registered.unregister()

    override fun getContract(): ActivityResultContract<I, *> = resultContract
}

@Composable
fun <I, O> rememberLauncherForActivityResult(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): ManagedActivityResultLauncher<I, O> {
    val registry = (LocalContext.current as ActivityResultRegistryOwner).activityResultRegistry
    val launcher = remember(registry) {
        lateinit var managed: ManagedActivityResultLauncher<I, O>
        // The key is random per remember; activity-compose saves it with rememberSaveable, so
        // results survive recreation there.
        managed = ManagedActivityResultLauncher(registry.register(UUID.randomUUID().toString(), contract) { managed.onResult(it) }, contract)
        managed
    }
    launcher.onResult = onResult
    DisposableEffect(launcher) { onDispose { launcher.unregister() } }
    return launcher
}
