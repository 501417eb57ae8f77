/*
 * Holds one text message; delivery status may be null, and isOutgoing separates sent from
 * received.
 */
package app.blocking

data class SmsMessage(
    val id: Long,
    val threadId: Long,
    val address: String,
    val body: String,
    val timestamp: Long,
    val isOutgoing: Boolean,
    val isRead: Boolean,
    val deliveryStatus: DeliveryStatus?
)
