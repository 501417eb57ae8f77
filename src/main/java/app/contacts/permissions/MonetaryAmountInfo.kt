package app.contacts.permissions

/** A user-visible money reference plus its semantic label. */
data class MonetaryAmountInfo(
    val label: AmountKind,
    val amount: String,
    val balance: String?,
)
