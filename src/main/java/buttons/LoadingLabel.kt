package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lannedor.app.R

// Content of the sign-in buttons: a small spinner in the content colour while isLoading, else the
// label of the kind: 1 the Google button ("Continue with Google"), 2 the manual entry form's
// register button ("Continue").
class LoadingLabel(private val kind: Int, private val isLoading: Boolean) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (isLoading) {
            CircularProgressIndicator(Modifier.size(22.dp), LocalContentColor.current, 2.dp)
        } else {
            Text(stringResource(if (kind == 1) R.string.continue_with_google else R.string.continue_label))
        }
    }
}
