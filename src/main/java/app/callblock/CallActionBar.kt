package app.callblock

import androidx.compose.runtime.Composer

/** The caller-detail screen called as CallActionBar (compiled form); the screen itself is [ServerNameOverwriteScreen]. */
object CallActionBar {
    operator fun invoke(viewModel: CallerDetailViewModel, onBack: Function0<Unit>, onMessage: Function1<Any?, Unit>, composer: Composer, changed: Int) =
        callerDetailContent(viewModel, onBack, onMessage, composer, changed)

    @JvmStatic
    fun callerDetailContent(viewModel: CallerDetailViewModel, onBack: Function0<Unit>, onMessage: Function1<Any?, Unit>, composer: Composer, changed: Int) =
        ServerNameOverwriteScreen(viewModel, onBack, onMessage, composer, changed)
}
