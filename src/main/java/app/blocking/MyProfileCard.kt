/*
 * The owner's profile card as loadMyProfile reads it; absent fields are null.
 */
package app.blocking

data class MyProfileCard(
    val contactId: Long?,
    val displayName: String,
    val photoUri: String?,
)
