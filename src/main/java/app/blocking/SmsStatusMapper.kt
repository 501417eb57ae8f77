package app.blocking

import android.provider.Telephony

/**
 * Reads the delivery status of an SMS row from its box type and raw status; incoming rows and
 * drafts have none.
 */
internal object SmsStatusMapper {
    fun toStatus(smsType: Int, rawStatus: Int): DeliveryStatus? = when {
        smsType == Telephony.Sms.MESSAGE_TYPE_FAILED -> DeliveryStatus.Failed
        smsType == Telephony.Sms.MESSAGE_TYPE_OUTBOX || smsType == Telephony.Sms.MESSAGE_TYPE_QUEUED -> DeliveryStatus.Pending
        smsType != Telephony.Sms.MESSAGE_TYPE_SENT -> null
        // A sent row carries the delivery report: complete, failed, or none/pending yet.
        rawStatus == Telephony.Sms.STATUS_COMPLETE -> DeliveryStatus.Delivered
        rawStatus >= Telephony.Sms.STATUS_FAILED -> DeliveryStatus.Failed
        else -> DeliveryStatus.Sent
    }
}
