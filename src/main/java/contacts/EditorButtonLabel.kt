package contacts

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.contacts.ContactDetailUiState
import com.lannedor.app.R

/**
 * Content of the edit form's save (kind 0) and delete (kind 1) buttons: a small progress
 * indicator while that action runs, its label otherwise.
 */
class EditorButtonLabel(private val state: ContactDetailUiState, private val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(rowScope: Any?, composer: Composer, changed: Int) {
        val running = if (kind == 0) state.isSaving else state.isDeleting
        if (running) {
            CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
        } else {
            Text(stringResource(if (kind == 0) R.string.save_changes else R.string.delete_contact))
        }
    }
}
