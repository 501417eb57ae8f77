/*
 * Keeps resume state for AppPreferences.markSmsRead: q records the result, flags label and calls
 * markSmsRead with 0L and itself, so each resumption passes 0L as the long argument. q does not
 * write prefix.
 */
package app.prefs;

public final class MarkSmsReadContinuation extends h3.c_2 {
    public String prefix;
    public Object result;
    public int label;
    public final AppPreferences repository;
    
    public MarkSmsReadContinuation(final AppPreferences repository, final h3.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }
    
    @Override
    public final Object q(final Object o) {
        this.result = o;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.repository.markSmsRead(0L, this);
    }
}
