/*
 * Stores a device id under PreferenceKeys.deviceId. invoke gets a copy bound to the preferences
 * object from o and runs q at once; q writes deviceId with e and returns b3.D.a.
 */
package app.prefs;

public final class SetDeviceId extends h3.i_2 implements o3.e_2 {
    public Object preferences;
    /**
     * Passed unchanged to e with no check here, so a null id is handed on as null.
     */
    public final String deviceId;

    public SetDeviceId(final String deviceId, final f3.d_2 continuation) {
        super(2, continuation);
        this.deviceId = deviceId;
    }

    @Override
    public final Object invoke(final Object mPreferences, final Object continuation) {
        final l1.b_2 target = l1.b_2.of(mPreferences);
        final SetDeviceId setDeviceId = (SetDeviceId) this.o(f3.d_2.of(continuation), target);
        final b3.D unit = b3.D.a;
        setDeviceId.q(unit);
        return unit;
    }

    @Override
    public final f3.d_2 o(final f3.d_2 continuation, final Object mContext) {
        final SetDeviceId setDeviceId = new SetDeviceId(this.deviceId, continuation);
        setDeviceId.preferences = mContext;
        return setDeviceId;
    }

    @Override
    public final Object q(final Object o) {
        b3.a_2.e(o);
        ((l1.b_2) this.preferences).e(PreferenceKeys.deviceId, this.deviceId);
        return b3.D.a;
    }
}
