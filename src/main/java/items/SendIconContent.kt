package items

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Content of a round icon button, chosen by [kind]. 3: the message input's send button, its arrow
 * white over the active colour while [message] has text, dimmed while it is blank.
 */
class SendIconContent(val message: String, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only kind 3 is built here; any other kind throws.
        when (kind) {
            3 -> Icon(
                sendIcon(), null,
                tint = if (message.isNotBlank()) Color.White else MaterialTheme.colorScheme.onSurfaceVariant,
            )
            else -> throw IllegalArgumentException("SendIconContent kind $kind")
        }
    }

    companion object {
        /**
         * The vector is built on the first call to sendIcon and reused after that.
         */
        private var send: ImageVector? = null

        /** Material's Send icon (Icons.AutoMirrored.Filled.Send), built once. */
        fun sendIcon(): ImageVector = send ?: ImageVector.Builder("AutoMirrored.Filled.Send", 24.dp, 24.dp, 24f, 24f, autoMirror = true)
            .addPath(
                PathBuilder().apply {
                    // On the 24x24 viewport the arrow points right: from the lower left to the tip
                    // at (23, 12), up to (2.01, 3), then the notch down to (2, 10), 15 right, 15
                    // back, and closed.
                    moveTo(2.01f, 21f); lineTo(23f, 12f); lineTo(2.01f, 3f); lineTo(2f, 10f); lineToRelative(15f, 2f)
                    lineToRelative(-15f, 2f); close()
                }.nodes,
                fill = SolidColor(Color.Black),
            ).build().also { send = it }
    }
}
