package app.accounts

/** Where a new contact is saved: on the phone or elsewhere (another account). */
enum class SaveTarget { PHONE, OTHER }
