package app.contacts

/** The name ScreenContentLambda2 kind 5 reads the cancel-editing button's content under: ActionTypeSet's back arrow. */
object ContactDetailSingletons {
    /**
     * JvmField exposes this as a plain static field. The value is taken once, when the object is
     * first used.
     */
    @JvmField val cancelEditingContent = ActionTypeSet.cancelEditingIcon
}
