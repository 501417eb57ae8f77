package app.blocking

/** The messages UI's name for [SmsThreadRepository]. */
typealias SmsRepository = SmsThreadRepository
