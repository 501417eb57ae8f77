package app.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ShaderBrush
import c0.ContactUiState

data class BrushStyle(
    val value: ShaderBrush,
    override val alpha: Float
) : BrushSpec {

    /**
     * The style's shader is itself the brush, so no separate brush object is built.
     */
    override val brush: Brush
        get() = value

    // A brush style carries no value of its own here, so the shared unspecified one is returned.
    override val durationMillis: Long
        get() = ContactUiState.Unspecified
}
