package app.calls

/**
 * Default implementation returning the empty state singleton.
 */
object DefaultStateFactory : Function0<EmptyCallState> {
    /**
     * Provides the canonical empty state.
     */
    override fun invoke(): EmptyCallState {
        // Always the same object, so callers can compare results by identity.
        return EmptyCallState
    }
}
