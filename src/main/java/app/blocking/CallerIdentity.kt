package app.blocking

/**
 * Who a number belongs to: the device contact's name and photo when a contact has the number
 * (fromDevice), else the name the user gave the number, if any.
 */
data class CallerIdentity(
    val phoneNumber: String,
    val displayName: String?,
    val photoUri: String?,
    val fromDevice: Boolean,
) {
    /**
     * A label-only match is never a known contact, even when it has a name.
     */
    val isKnownContact: Boolean get() = fromDevice
}
