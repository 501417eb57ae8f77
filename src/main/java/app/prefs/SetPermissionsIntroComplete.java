/*
 * Writes the permissions intro flag under PreferenceKeys.permissionsIntroComplete. invoke gets a
 * copy bound to the preferences object from o and runs q at once; q boxes complete and passes it
 * to e.
 */
package app.prefs;

public final class SetPermissionsIntroComplete extends h3.i_2 implements o3.e_2 {
    public Object preferences;
    public final boolean complete;

    public SetPermissionsIntroComplete(final boolean complete, final f3.d_2 continuation) {
        super(2, continuation);
        this.complete = complete;
    }

    @Override
    public final Object invoke(final Object mPreferences, final Object continuation) {
        final l1.b_2 target = l1.b_2.of(mPreferences);
        final SetPermissionsIntroComplete setPermissionsIntroComplete = (SetPermissionsIntroComplete) this.o(f3.d_2.of(continuation), target);
        final b3.D unit = b3.D.a;
        setPermissionsIntroComplete.q(unit);
        return unit;
    }

    @Override
    public final f3.d_2 o(final f3.d_2 continuation, final Object mContext) {
        final SetPermissionsIntroComplete setPermissionsIntroComplete = new SetPermissionsIntroComplete(this.complete, continuation);
        setPermissionsIntroComplete.preferences = mContext;
        return setPermissionsIntroComplete;
    }

    @Override
    public final Object q(final Object o) {
        b3.a_2.e(o);
        final l1.b_2 mPreferences = (l1.b_2) this.preferences;
        // This writer always passes a value to e, both for true and for false, while
        // ClearSessionData passes the same key to d. Boxing yields Boolean.TRUE or Boolean.FALSE.
        final Boolean value = this.complete;
        mPreferences.e(PreferenceKeys.permissionsIntroComplete, value);
        return b3.D.a;
    }
}
