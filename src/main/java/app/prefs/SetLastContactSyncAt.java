/*
 * Saves a long under PreferenceKeys.lastContactSyncAt as its decimal string, so 12345 is stored as
 * "12345" rather than as a number. invoke calls o to build a new instance with the same value and
 * the given preferences, and q then writes that string through e.
 */
package app.prefs;

import b3.D;
import b3.a_2;
import f3.d_2;
import h3.i_2;
import l1.b_2;
import o3.e_2;

public final class SetLastContactSyncAt extends i_2 implements e_2 {
    public final long value;
    public Object prefs;

    public SetLastContactSyncAt(long j, d_2 continuation) {
        super(2, continuation);
        this.value = j;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetLastContactSyncAt) o(d_2.of(p2), b_2.of(p1))).q(D.a);
    }

    @Override
    public final d_2 o(d_2 continuation, Object p2) {
        SetLastContactSyncAt setLastContactSyncAt = new SetLastContactSyncAt(this.value, continuation);
        setLastContactSyncAt.prefs = p2;
        return setLastContactSyncAt;
    }

    @Override
    public final Object q(Object obj) {
        a_2.e(obj);
        b_2 mutablePreferences = (b_2) this.prefs;
        mutablePreferences.e(PreferenceKeys.lastContactSyncAt, String.valueOf(this.value));
        return D.a;
    }
}
