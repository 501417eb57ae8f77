package app.callblock

import J.b0_2
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ui.ScreenContentLambda
import app.ui.ScreenContentLambda2
import com.lannedor.app.R

/**
 * The unknown-caller screen (route unknown_caller/{phoneNumber}), compiled form: the number with
 * its actions in the top bar, the caller's details below (UnknownCallerLambda), and the prompt to
 * overwrite the server's name for it while one is pending. [onBack] leaves the screen;
 * [onMessage] gets the number to write to.
 */
@Suppress("UNUSED_PARAMETER")
fun ServerNameOverwriteScreen(
    viewModel: CallerDetailViewModel,
    onBack: () -> Unit,
    onMessage: Function1<Any?, Unit>,
    composer: Composer,
    changed: Int,
) {
    val context = LocalContext.current
    val state = remember(viewModel) { mutableStateOf<Any?>(viewModel.uiState.value) } as b0_2
    LaunchedEffect(viewModel) { viewModel.uiState.collect { state.value = it } }
    val menuExpanded = remember { mutableStateOf<Any?>(false) } as b0_2
    val number = (state.value as UnknownCallerUiState).phoneNumber
    Scaffold(
        topBar = {
            TopAppBar(
                { Text(number) }, null, { TextButton(onClick = onBack) { Text(stringResource(R.string.back)) } },
                ScreenContentLambda(viewModel, 5, state), 0f, null, null, composer, 0, 0b1110010,
            )
        },
        content = { padding -> UnknownCallerLambda(number, context, state, onMessage, viewModel, menuExpanded).invoke(padding, composer, 0) },
    )
    val prompt = (state.value as UnknownCallerUiState).serverNameOverwritePrompt
    if (prompt != null) {
        AlertDialog(
            viewModel::dismissNameDialog,
            { TextButton(onClick = viewModel::confirmNameOverwrite) { Text(stringResource(R.string.confirm)) } },
            null,
            { TextButton(onClick = viewModel::dismissNameDialog) { Text(stringResource(R.string.cancel)) } },
            null, null, ScreenContentLambda2(prompt, 6), null, 0L, 0L, 0L, 0L, 0f, null, composer, 0, 0, 0b11111110110100,
        )
    }
}
