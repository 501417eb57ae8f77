package app.blocking;

/**
 * Order matters wherever ordinal values are stored or compared.
 */
public enum CallStatus {
    Pending,
    Sent,
    Delivered,
    Failed
}
