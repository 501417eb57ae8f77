package core;

/**
 * Invented name for kotlin.Result as Java boxes it: the value is the success value or a
 * {@link ResultFailure}. The real Result's box cannot be made from Java.
 */
public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
