/*
 * Writes an int count under PreferenceKeys.communitySpamCount as its decimal string, storing any
 * negative count as zero. invoke lets o create a fresh instance carrying the count and the given
 * preferences, and then calls q on it.
 */
package app.prefs;

import b3.D;
import b3.a_2;
import f3.d_2;
import h3.i_2;
import l1.b_2;
import o3.e_2;

public final class SaveNonNegativeInt extends i_2 implements e_2 {
    public final int count;
    public Object prefs;

    public SaveNonNegativeInt(int i, d_2 continuation) {
        super(2, continuation);
        this.count = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveNonNegativeInt) o(d_2.of(p2), b_2.of(p1))).q(D.a);
    }

    @Override
    public final d_2 o(d_2 continuation, Object p2) {
        SaveNonNegativeInt saveNonNegativeInt = new SaveNonNegativeInt(this.count, continuation);
        saveNonNegativeInt.prefs = p2;
        return saveNonNegativeInt;
    }

    @Override
    public final Object q(Object obj) {
        a_2.e(obj);
        b_2 mutablePreferences = (b_2) this.prefs;
        l1.d_2 preferenceKey = PreferenceKeys.communitySpamCount;
        // The count is saved as text rather than as an int: 7 becomes "7" and -3 becomes "0".
        mutablePreferences.e(preferenceKey, String.valueOf(this.count >= 0 ? this.count : 0));
        return D.a;
    }
}
