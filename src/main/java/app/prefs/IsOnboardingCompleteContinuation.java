/*
 * Keeps resume state for AppPreferences.isOnboardingComplete: q saves the resumed value in result,
 * sets the sign bit of label and calls isOnboardingComplete again with itself.
 */
package app.prefs;

public final class IsOnboardingCompleteContinuation extends h3.c_2 {
    public Object result;
    public int label;
    public final AppPreferences repository;
    
    public IsOnboardingCompleteContinuation(final AppPreferences repository, final h3.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }
    
    @Override
    public final Object q(final Object o) {
        this.result = o;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.repository.isOnboardingComplete(this);
    }
}
