/*
 * Removes one string from the set stored under PreferenceKeys.smsReadStates in the bound
 * preferences object. invoke has o build a new instance with the same value and the given
 * preferences, and then runs q on it. When no set is stored, q does nothing.
 */
package app.prefs;

import b3.D;
import b3.a_2;
import f3.d_2;
import h3.i_2;
import java.util.Set;
import l1.b_2;
import o3.e_2;

public final class RemoveStringFromSet extends i_2 implements e_2 {
    public Object prefs;
    public final String value;

    public RemoveStringFromSet(String str, d_2 continuation) {
        super(2, continuation);
        this.value = str;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RemoveStringFromSet) o(d_2.of(p2), b_2.of(p1))).q(D.a);
    }

    @Override
    public final d_2 o(d_2 continuation, Object p2) {
        RemoveStringFromSet removeStringFromSet = new RemoveStringFromSet(this.value, continuation);
        removeStringFromSet.prefs = p2;
        return removeStringFromSet;
    }

    @Override
    public final Object q(Object obj) {
        a_2.e(obj);
        b_2 mutablePreferences = (b_2) this.prefs;
        l1.d_2 key = PreferenceKeys.smsReadStates;
        Set set = (Set) mutablePreferences.c(key);
        if (set != null) {
            Set mutableSet = c3.n_2.q0((Iterable) set);
            mutableSet.remove(this.value);
            // Removing the last element clears the key through d rather than storing an empty set.
            // Stored {"x"} minus "x" drops the key, while {"x", "y"} minus "x" writes {"y"}
            // through f.
            if (mutableSet.isEmpty()) {
                mutablePreferences.d(key);
            } else {
                mutablePreferences.f(key, mutableSet);
            }
        }
        return D.a;
    }
}
