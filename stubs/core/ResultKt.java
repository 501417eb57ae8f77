package core;

/** Invented name for kotlin.ResultKt (throwOnFailure, createFailure); failures are {@link ResultFailure}. */
public final class ResultKt {
    private ResultKt() {
    }

    /** Rethrows the exception of a failed value, whether it is one of these or a real Result failure. */
    public static void throwOnFailure(Object result) {
        if (result instanceof ResultFailure) {
            ResultKt.<RuntimeException>rethrow(((ResultFailure) result).exception);
        }
        kotlin.ResultKt.throwOnFailure(result);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable exception) throws T {
        throw (T) exception;
    }

    public static Object createFailure(Throwable exception) {
        // Kotlin's Result.isFailure and exceptionOrNull treat this value as a success, unlike a
        // real createFailure result.
        return new ResultFailure(exception);
    }
}
