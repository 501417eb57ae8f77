/*
 * Keeps resume state for AppPreferences.getOrCreateDeviceId: q saves the result, flags label with
 * the sign bit and calls that method with itself. q never writes the extra value field.
 */
package app.prefs;

public final class GetOrCreateDeviceIdContinuation extends h3.c_2 {
    public Object value;
    public Object result;
    public int label;
    public final AppPreferences repository;
    
    public GetOrCreateDeviceIdContinuation(final AppPreferences repository, final h3.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }
    
    @Override
    public final Object q(final Object o) {
        this.result = o;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getOrCreateDeviceId(this);
    }
}
