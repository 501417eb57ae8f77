/*
 * Writes the onboarding flag under PreferenceKeys.onboardingComplete. invoke gets a copy bound to
 * the preferences object from o and runs q at once; q boxes complete and stores it with e.
 */
package app.prefs;

public final class SetOnboardingComplete extends h3.i_2 implements o3.e_2 {
    public Object preferences;
    public final boolean complete;

    public SetOnboardingComplete(final boolean complete, final f3.d_2 continuation) {
        super(2, continuation);
        this.complete = complete;
    }

    @Override
    public final Object invoke(final Object mPreferences, final Object continuation) {
        final l1.b_2 target = l1.b_2.of(mPreferences);
        final SetOnboardingComplete setOnboardingComplete = (SetOnboardingComplete) this.o(f3.d_2.of(continuation), target);
        final b3.D unit = b3.D.a;
        setOnboardingComplete.q(unit);
        return unit;
    }

    @Override
    public final f3.d_2 o(final f3.d_2 continuation, final Object mContext) {
        final SetOnboardingComplete setOnboardingComplete = new SetOnboardingComplete(this.complete, continuation);
        setOnboardingComplete.preferences = mContext;
        return setOnboardingComplete;
    }

    @Override
    public final Object q(final Object o) {
        b3.a_2.e(o);
        final l1.b_2 mPreferences = (l1.b_2) this.preferences;
        // Autoboxing goes through Boolean.valueOf, so the stored object is Boolean.TRUE or
        // Boolean.FALSE. ClearSessionData removes this key with d instead of writing false.
        final Boolean value = this.complete;
        mPreferences.e(PreferenceKeys.onboardingComplete, value);
        return b3.D.a;
    }
}
