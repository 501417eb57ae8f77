package shared

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lannedor.app.R

/**
 * Body of ContactScreens.CodeCard: the label, the code (one dot per character until it is shown;
 * tapping it shows it) and a copy button that puts the code on the clipboard and shows it.
 */
class CodeCardContent(
    private val code: String,
    private val showCode: Boolean,
    private val shownState: J.b0_2,
    private val context: Context,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.verification_code_label), style = MaterialTheme.typography.labelMedium)
            Text(
                if (showCode) code else "•".repeat(code.length),
                Modifier.padding(vertical = 8.dp).clickable { shownState.value = true },
                style = MaterialTheme.typography.headlineSmall,
            )
            TextButton(onClick = {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.verification_code_label), code))
                shownState.value = true
            }) {
                Text(stringResource(R.string.copy_code))
            }
        }
    }
}
