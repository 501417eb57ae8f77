package font;

/**
 * Takes a coroutine context key for its superclass and an int priority. Its G callback receives a
 * context and a throwable, reads the priority into a local and returns, so the throwable goes no
 * further.
 */
public final class FontErrorHandler extends f3.a_2 implements z3.s_2 {
    public final int priority;

    public FontErrorHandler(kotlin.coroutines.CoroutineContext.Key parent, int priority) {
        super(parent);
        this.priority = priority;
    }

    // Exceptions from font loading are dropped
    @Override
    public final void G(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        int priority = this.priority;
    }

    private void logFailure(f3.i_2 context, Throwable exception) {
    }

    private void reportFailure(f3.i_2 context, Throwable exception) {
    }
}
