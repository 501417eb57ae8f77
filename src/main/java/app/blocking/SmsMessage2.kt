package app.blocking

/** The messages UI's name for [SmsMessage]. */
typealias SmsMessage2 = SmsMessage
