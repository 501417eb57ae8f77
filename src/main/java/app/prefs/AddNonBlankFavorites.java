/*
 * Merges a caller's set of strings into the set stored under PreferenceKeys.favoritePhoneNumbers,
 * leaving out each string for which w3.n_2.O returns true. invoke asks o for a fresh instance
 * bound to the given preferences object and runs q on it at once. q reads the stored set through c
 * and starts from a new LinkedHashSet when that read gives null. It then filters the input, adds
 * the kept strings with c3.t_2.L and writes the set back with e.
 */
package app.prefs;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AddNonBlankFavorites extends h3.i_2 implements o3.e_2 {
    /**
     * The constructor leaves this null and only o sets it, so q works only on instances that o
     * produced.
     */
    public Object preferences;
    public final Set values;

    public AddNonBlankFavorites(final Set values, final f3.d_2 continuation) {
        super(2, continuation);
        this.values = values;
    }

    @Override
    public final Object invoke(final Object mPreferences, final Object continuation) {
        final l1.b_2 target = l1.b_2.of(mPreferences);
        final AddNonBlankFavorites addNonBlankFavorites = (AddNonBlankFavorites) this.o(f3.d_2.of(continuation), target);
        final b3.D unit = b3.D.a;
        addNonBlankFavorites.q(unit);
        return unit;
    }

    @Override
    public final f3.d_2 o(final f3.d_2 continuation, final Object mContext) {
        final AddNonBlankFavorites addNonBlankFavorites = new AddNonBlankFavorites(this.values, continuation);
        addNonBlankFavorites.preferences = mContext;
        return addNonBlankFavorites;
    }

    @Override
    public final Object q(final Object o) {
        b3.a_2.e(o);
        final l1.b_2 mPreferences = (l1.b_2) this.preferences;
        final l1.d_2 favoritePhoneNumbers = PreferenceKeys.favoritePhoneNumbers;
        final Set stored = (Set) mPreferences.c(favoritePhoneNumbers);
        final Set updated;
        if (stored != null) {
            updated = c3.n_2.q0((Iterable) stored);
        } else {
            updated = new LinkedHashSet<>();
        }
        final Iterable values = (Iterable) this.values;
        final ArrayList list = new ArrayList<>();
        for (final Object next : values) {
            if (!w3.n_2.O((String) next)) {
                list.add(next);
            }
        }
        c3.t_2.L(updated, list);
        mPreferences.e(favoritePhoneNumbers, updated);
        return b3.D.a;
    }
}
