package app.contacts.permissions

/** What a money amount in an SMS stands for. */
enum class AmountKind { AMOUNT, BALANCE, PAID, RECEIVED, REFUND }
