/*
 * Removes a caller's non-blank strings from the string set stored under
 * PreferenceKeys.communityLookupNoResults in the bound preferences object. invoke passes the
 * preferences and continuation to o, which returns a fresh instance carrying the same values and
 * those preferences, and then runs q on it. q reads the set, filters blank strings out of values,
 * removes the rest, and then either clears the key or writes the smaller set back. When no set is
 * stored, q changes nothing.
 */
package app.prefs;

import b3.D;
import b3.a_2;
import f3.d_2;
import h3.i_2;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import l1.b_2;
import o3.e_2;

public final class RemoveBlankEntries extends i_2 implements e_2 {
    /**
     * Set only by o on the instance it returns; q casts it to b_2, so it must hold a b_2 before q
     * runs.
     */
    public Object prefs;
    public final Collection values;

    public RemoveBlankEntries(Collection collection, d_2 continuation) {
        super(2, continuation);
        this.values = collection;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RemoveBlankEntries) o(d_2.of(p2), b_2.of(p1))).q(D.a);
    }

    @Override
    public final d_2 o(d_2 continuation, Object p2) {
        RemoveBlankEntries removeBlankEntries = new RemoveBlankEntries(this.values, continuation);
        removeBlankEntries.prefs = p2;
        return removeBlankEntries;
    }

    @Override
    public final Object q(Object obj) {
        a_2.e(obj);
        b_2 mutablePreferences = (b_2) this.prefs;
        l1.d_2 key = PreferenceKeys.communityLookupNoResults;
        Set set = (Set) mutablePreferences.c(key);
        if (set != null) {
            Set mutableSet = c3.n_2.q0((Iterable) set);
            Iterable candidates = this.values;
            Collection nonBlank = new ArrayList();
            // Each element is cast to String, so a non-String element in values throws
            // ClassCastException.
            for (Object element : candidates) {
                if (!w3.n_2.O((String) element)) {
                    nonBlank.add(element);
                }
            }
            // Drop every given non-blank value from the stored set
            Iterable toRemove = (Iterable) c3.n_2.r0(nonBlank);
            mutableSet.removeAll(toRemove instanceof Collection ? (Collection) toRemove : c3.n_2.n0(toRemove));
            // An emptied set is not stored: the key is cleared with d instead. For example, stored
            // {"a"} with values ["a", " "] leaves an empty set, and the key is dropped.
            if (mutableSet.isEmpty()) {
                mutablePreferences.d(key);
            } else {
                mutablePreferences.e(key, mutableSet);
            }
        }
        return D.a;
    }
}
