package app.blocking

import android.provider.Telephony

/**
 * Reads the delivery status of an SMS row from its box type and raw status; incoming rows and
 * drafts have none.
 */
internal object SmsStatusMapper {
    fun toStatus(smsType: Int, rawStatus: Int): CallStatus? = when {
        smsType == Telephony.Sms.MESSAGE_TYPE_FAILED -> CallStatus.Failed
        smsType == Telephony.Sms.MESSAGE_TYPE_OUTBOX || smsType == Telephony.Sms.MESSAGE_TYPE_QUEUED -> CallStatus.Pending
        smsType != Telephony.Sms.MESSAGE_TYPE_SENT -> null
        // A sent row carries the delivery report: complete, failed, or none/pending yet.
        rawStatus == Telephony.Sms.STATUS_COMPLETE -> CallStatus.Delivered
        rawStatus >= Telephony.Sms.STATUS_FAILED -> CallStatus.Failed
        else -> CallStatus.Sent
    }
}
