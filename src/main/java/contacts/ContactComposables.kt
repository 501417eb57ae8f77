package contacts

import app.contacts.ActionTypeSet

/**
 * The names ContactScreens.ContactEditForm reads its fixed content slots under, for ActionTypeSet's
 * holders: field labels take (composer, changed), button contents (rowScope, composer, changed).
 */
object ContactComposables {
    /** Title of the delete confirmation dialog. */
    @JvmField val deleteTitle = ActionTypeSet.actionSeven
    @JvmField val displayNameLabel = ActionTypeSet.actionEight
    @JvmField val phoneLabel = ActionTypeSet.actionNine
    @JvmField val removePhoneContent = ActionTypeSet.actionTen
    @JvmField val addPhoneContent = ActionTypeSet.actionEleven
    @JvmField val emailLabel = ActionTypeSet.actionTwelve
    @JvmField val removeEmailContent = ActionTypeSet.actionThirteen
    @JvmField val addEmailContent = ActionTypeSet.actionFourteen
    @JvmField val cancelContent = ActionTypeSet.actionFifteen
}

/** The name ScreenContentLambda kind 3 (the delete dialog's cancel button) reads its label under. */
object ContactFormComposables {
    @JvmField val cancelLabel = ActionTypeSet.actionSix
}
