/*
 * Runs a tap action chosen by id: opening an SMS thread for the typed query, or opening or loading
 * a link preview. The public constructors fix the id and the order of the untyped slots, and
 * invoke casts these slots back to the types that mode expects.
 */
package app.messages

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.contacts.permissions.LinkPreview
import app.contacts.permissions.LinkPreviewLoader

/**
 * Action whose behaviour depends on [id]:
 * 0 - opens a thread for the current query ([host] view model, [first] existing-thread callback,
 *     [second] new-thread callback, [third] callback used when [text] is set),
 * 1 - opens the link preview or starts loading it ([host] context, [first] coroutine scope,
 *     [second] load-started flag, [third] loading flag, [text] fallback url).
 */
class ThreadOpenAction private constructor(
    val id: Int,
    val text: String?,
    val state: MutableState<*>,
    val host: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Function0<Unit> {

    /**
     * Mode 0. Here state must hold a NewMessageUiState, which is read when text is set.
     */
    constructor(
        uiState: MutableState<*>,
        viewModel: NewMessageViewModel,
        text: String?,
        onExistingThread: (Long) -> Unit,
        onNewThread: (String) -> Unit,
        onOpenThread: (String) -> Unit,
    ) : this(0, text, uiState, viewModel, onExistingThread, onNewThread, onOpenThread)

    /**
     * Mode 1. The preview state both picks the branch and receives the loaded result.
     */
    constructor(
        context: Context,
        url: String,
        coroutineScope: CoroutineScope,
        preview: MutableState<LinkPreview?>,
        loadStarted: MutableState<Boolean>,
        isLoading: MutableState<Boolean>,
    ) : this(1, url, preview, context, coroutineScope, loadStarted, isLoading)

    override fun invoke() {
        when (id) {
            0 -> {
                // Without text, the view model's own query goes through openThread's check and
                // lookup. With text, onOpenThread gets the query from the captured state instead.
                if (text.isNullOrBlank()) {
                    var instance = host as NewMessageViewModel
                    instance.openThread(phoneNumber = instance.uiState.value.query, onExistingThread = first as (Long) -> Unit, onNewThread = second as (String) -> Unit)
                } else {
                    var onOpenThread = third as (String) -> Unit
                    onOpenThread.invoke((state.value as NewMessageUiState).query)
                }
                return
            }
        }
        var preview = (state.value as LinkPreview?)
        if (preview != null) {
            var url = preview.url
            // Uses the loaded preview's url, not the url passed in.
            var intent = Intent("android.intent.action.VIEW", Uri.parse(url))
            // Needed because host may be any Context, and starting an activity from a non-activity
            // context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            (host as Context).startActivity(intent)
        } else {
            var loadStarted = second as MutableState<Boolean>
            // loadStarted is set before the launch and never cleared here, so repeated taps start
            // at most one load while it stays true.
            if (loadStarted.value) {
                return
            }
            loadStarted.value = true
            var isLoading = third as MutableState<Boolean>
            isLoading.value = true
            var previewState = state as MutableState<LinkPreview?>
            var url = text as String
            (first as CoroutineScope).launch {
                // isLoading is cleared only after the result is stored.
                previewState.value = LinkPreviewLoader.load(url)
                isLoading.value = false
            }
        }
    }
}
