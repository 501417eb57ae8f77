/*
 * Removes the session and profile entries from the preferences object in one q call, applying d to
 * eleven keys. invoke gets a bound copy from o and runs q at once.
 */
package app.prefs;

public final class ClearSessionData extends h3.i_2 implements o3.e_2 {
    public Object preferences;

    /**
     * The arity is a parameter here, but o always builds the copy with 2.
     */
    public ClearSessionData(final int n, final f3.d_2 continuation) {
        super(n, continuation);
    }

    @Override
    public final Object invoke(final Object mPreferences, final Object continuation) {
        final l1.b_2 target = l1.b_2.of(mPreferences);
        final ClearSessionData clearSessionData = (ClearSessionData) this.o(f3.d_2.of(continuation), target);
        final b3.D unit = b3.D.a;
        clearSessionData.q(unit);
        return unit;
    }

    @Override
    public final f3.d_2 o(final f3.d_2 continuation, final Object mContext) {
        final ClearSessionData clearSessionData = new ClearSessionData(2, continuation);
        clearSessionData.preferences = mContext;
        return clearSessionData;
    }

    @Override
    public final Object q(final Object o) {
        b3.a_2.e(o);
        final l1.b_2 mPreferences = (l1.b_2) this.preferences;
        // Keys outside these eleven, such as deviceId, favoritePhoneNumbers, smsReadStates,
        // darkTheme and fontSize, are left in place by this call.
        mPreferences.d(PreferenceKeys.accessToken);
        mPreferences.d(PreferenceKeys.refreshToken);
        mPreferences.d(PreferenceKeys.userId);
        mPreferences.d(PreferenceKeys.displayName);
        mPreferences.d(PreferenceKeys.profileEmail);
        mPreferences.d(PreferenceKeys.profilePhotoUri);
        mPreferences.d(PreferenceKeys.contactSyncEnabled);
        mPreferences.d(PreferenceKeys.contactConsentComplete);
        mPreferences.d(PreferenceKeys.onboardingComplete);
        mPreferences.d(PreferenceKeys.permissionsIntroComplete);
        mPreferences.d(PreferenceKeys.communitySpamCount);
        return b3.D.a;
    }
}
