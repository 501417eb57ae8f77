package font;

/**
 * Holds a single FontErrorHandler, built with z3.r_2.e and priority 0, that TypefaceLoader adds to
 * its coroutine context.
 */
public final class FontErrorHandlerHolder {
    public static final FontErrorHandler errorHandler = new FontErrorHandler(z3.r_2.e, 0);
}
