/*
 * Resends one stored SMS that failed. It checks permission and reads the message row from the
 * system SMS provider. It accepts the message only if it is outgoing and its type and status map
 * to a failed delivery. It then moves the row back to the outbox as pending, sends it again under
 * the same id, clears the cache and notifies observers. The caller gets the message's thread id.
 */
package app.blocking

import android.content.ContentUris
import android.content.ContentValues
import android.provider.Telephony
import app.contacts.permissions.PermissionUtils

class RetryFailedSms(
    private val repository: SmsThreadRepository,
    private val messageId: Long,
) {
    suspend operator fun invoke(): Long {
        if (!PermissionUtils.hasPermission(repository.context)) {
            throw SecurityException("SMS permission is required to send messages.")
        }
        val uri = ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, messageId)
        val projection = arrayOf(
            Telephony.Sms._ID,
            Telephony.Sms.THREAD_ID,
            Telephony.Sms.ADDRESS,
            Telephony.Sms.BODY,
            Telephony.Sms.DATE,
            Telephony.Sms.TYPE,
            Telephony.Sms.STATUS,
            Telephony.Sms.READ,
        )
        // The cursor is closed by use; a null cursor and an empty result both yield null here and
        // end in the "Message not found." exception.
        val message = repository.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return@use null
            val idIndex = cursor.getColumnIndexOrThrow(Telephony.Sms._ID)
            val threadIndex = cursor.getColumnIndexOrThrow(Telephony.Sms.THREAD_ID)
            val addressIndex = cursor.getColumnIndexOrThrow(Telephony.Sms.ADDRESS)
            val bodyIndex = cursor.getColumnIndexOrThrow(Telephony.Sms.BODY)
            val dateIndex = cursor.getColumnIndexOrThrow(Telephony.Sms.DATE)
            val typeIndex = cursor.getColumnIndexOrThrow(Telephony.Sms.TYPE)
            val statusIndex = cursor.getColumnIndexOrThrow(Telephony.Sms.STATUS)
            val readIndex = cursor.getColumnIndexOrThrow(Telephony.Sms.READ)
            val smsType = cursor.getInt(typeIndex)
            val rawStatus = cursor.getInt(statusIndex)
            // Sent, outbox, queued and failed types count as outgoing; any other type, such as
            // inbox, is rejected just below.
            val isOutgoing = smsType == Telephony.Sms.MESSAGE_TYPE_SENT ||
                smsType == Telephony.Sms.MESSAGE_TYPE_OUTBOX ||
                smsType == Telephony.Sms.MESSAGE_TYPE_QUEUED ||
                smsType == Telephony.Sms.MESSAGE_TYPE_FAILED
            SmsMessage(
                id = cursor.getLong(idIndex),
                threadId = cursor.getLong(threadIndex),
                address = cursor.getString(addressIndex).orEmpty(),
                body = cursor.getString(bodyIndex).orEmpty(),
                timestamp = cursor.getLong(dateIndex),
                isOutgoing = isOutgoing,
                isRead = cursor.getInt(readIndex) != 0,
                deliveryStatus = SmsStatusMapper.toStatus(smsType, rawStatus),
            )
        } ?: throw IllegalArgumentException("Message not found.")
        if (!message.isOutgoing) throw IllegalArgumentException("Only outgoing messages can be retried.")
        if (message.deliveryStatus != DeliveryStatus.Failed) {
            throw IllegalArgumentException("Only failed messages can be retried.")
        }
        // Setting type to outbox and status to pending stores the row as waiting to send before
        // sendSms receives the same message id.
        val values = ContentValues().apply {
            put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_OUTBOX)
            put(Telephony.Sms.STATUS, Telephony.Sms.STATUS_PENDING)
        }
        repository.contentResolver.update(ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, messageId), values, null, null)
        repository.sendSms(message.address, message.body, messageId)
        // The cache is cleared and the update emitted only after sending, so observers reload the
        // row with its new type and status.
        repository.clearCache()
        repository.updateChannel.tryEmit(Unit)
        return message.threadId
    }
}
