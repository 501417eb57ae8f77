package core;

/**
 * Invented name for kotlin.Result.Failure, the failed value held in a Result. The real class cannot
 * be made from Java, so {@link ResultKt#createFailure} makes this one.
 */
public final class ResultFailure implements java.io.Serializable {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
