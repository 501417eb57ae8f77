package contacts

import app.contacts.ActionTypeSet

/**
 * The names ContactScreens.ContactEditForm reads its fixed content slots under, for ActionTypeSet's
 * holders: field labels take (composer, changed), button contents (rowScope, composer, changed).
 */
object ContactComposables {
    /** Title of the delete confirmation dialog. */
    @JvmField val deleteTitle = ActionTypeSet.deleteTitle
    /**
     * Each field holds the value ActionTypeSet gives when this object is initialised.
     */
    @JvmField val displayNameLabel = ActionTypeSet.displayNameLabel
    @JvmField val phoneLabel = ActionTypeSet.phoneLabel
    @JvmField val removePhoneContent = ActionTypeSet.removePhoneLabel
    @JvmField val addPhoneContent = ActionTypeSet.addPhoneLabel
    @JvmField val emailLabel = ActionTypeSet.emailLabel
    @JvmField val removeEmailContent = ActionTypeSet.removeEmailLabel
    @JvmField val addEmailContent = ActionTypeSet.addEmailLabel
    @JvmField val cancelContent = ActionTypeSet.cancelEditingLabel
}

/** The name ScreenContentLambda kind 3 (the delete dialog's cancel button) reads its label under. */
object ContactFormComposables {
    /**
     * The delete dialog's cancel label is deleteCancelLabel, distinct from the form's
     * cancelEditingLabel.
     */
    @JvmField val cancelLabel = ActionTypeSet.deleteCancelLabel
}
