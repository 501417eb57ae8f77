/*
 * Four states: pending, sent, delivered and failed.
 */
package app.blocking;

public enum DeliveryStatus {
    Pending,
    Sent,
    Delivered,
    Failed
}
