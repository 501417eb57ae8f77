package app.db;

public final class CallbackException extends RuntimeException {
    /**
     * Numeric identifier of the callback that threw, kept alongside the wrapped cause.
     */
    public final int callbackName;
    public final Throwable cause;

    public CallbackException(int name, Throwable cause) {
        super(cause);
        this.callbackName = name;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
