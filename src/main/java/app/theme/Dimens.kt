package app.theme

/** Shared sizes, in dp. */
object Dimens {
    /**
     * A plain Float in dp units. Use 16f.dp where a Dp is needed.
     */
    const val cardRadius = 16f
}
