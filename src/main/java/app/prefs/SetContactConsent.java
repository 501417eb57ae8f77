/*
 * Stores the captured boolean under PreferenceKeys.contactConsentComplete in the bound preferences
 * object. invoke uses o to make a fresh instance with the same flag and the given preferences. q
 * then writes the flag, boxed with Boolean.valueOf, through e and returns D.a, so both true and
 * false overwrite any earlier value.
 */
package app.prefs;

import b3.D;
import b3.a_2;
import f3.d_2;
import h3.i_2;
import l1.b_2;
import o3.e_2;

public final class SetContactConsent extends i_2 implements e_2 {
    public final boolean enabled;
    public Object prefs;

    public SetContactConsent(boolean z, d_2 continuation) {
        super(2, continuation);
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetContactConsent) o(d_2.of(p2), b_2.of(p1))).q(D.a);
    }

    @Override
    public final d_2 o(d_2 continuation, Object p2) {
        SetContactConsent setContactConsent = new SetContactConsent(this.enabled, continuation);
        setContactConsent.prefs = p2;
        return setContactConsent;
    }

    @Override
    public final Object q(Object obj) {
        a_2.e(obj);
        b_2 mutablePreferences = (b_2) this.prefs;
        mutablePreferences.e(PreferenceKeys.contactConsentComplete, Boolean.valueOf(this.enabled));
        return D.a;
    }
}
