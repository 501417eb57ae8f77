/*
 * Removes one string from the set stored under PreferenceKeys.favoritePhoneNumbers in the bound
 * preferences object. invoke routes through o, which makes a new instance holding the same value
 * and the given preferences, and then calls q on that instance.
 */
package app.prefs;

import b3.D;
import b3.a_2;
import f3.d_2;
import h3.i_2;
import java.util.LinkedHashSet;
import java.util.Set;
import l1.b_2;
import o3.e_2;

public final class RemoveStringFromKeySet extends i_2 implements e_2 {
    public final String value;
    public Object prefs;

    public RemoveStringFromKeySet(String str, d_2 continuation) {
        super(2, continuation);
        this.value = str;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RemoveStringFromKeySet) o(d_2.of(p2), b_2.of(p1))).q(D.a);
    }

    @Override
    public final d_2 o(d_2 continuation, Object p2) {
        RemoveStringFromKeySet removeStringFromKeySet = new RemoveStringFromKeySet(this.value, continuation);
        removeStringFromKeySet.prefs = p2;
        return removeStringFromKeySet;
    }

    @Override
    public final Object q(Object obj) {
        a_2.e(obj);
        b_2 mutablePreferences = (b_2) this.prefs;
        l1.d_2 key = PreferenceKeys.favoritePhoneNumbers;
        Set set = (Set) mutablePreferences.c(key);
        // A missing set is replaced by an empty LinkedHashSet, so the key is always written
        // through f, even when the result is empty or the value was not present.
        Set mutableSet = (set != null) ? c3.n_2.q0((Iterable) set) : new LinkedHashSet();
        mutableSet.remove(this.value);
        mutablePreferences.f(key, mutableSet);
        return D.a;
    }
}
