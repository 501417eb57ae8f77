/*
 * Adds one number to the set stored under PreferenceKeys.explicitlyUnblockedNumbers. invoke gets
 * an instance bound to the preferences object from o and runs q. q reads the set with c, uses an
 * empty LinkedHashSet when the read gives null, adds number and writes the collection back with f.
 */
package app.prefs;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AddUnblockedNumber extends h3.i_2 implements o3.e_2 {
    public Object preferences;
    public final String number;

    public AddUnblockedNumber(final String number, final f3.d_2 continuation) {
        super(2, continuation);
        this.number = number;
    }

    @Override
    public final Object invoke(final Object mPreferences, final Object continuation) {
        final l1.b_2 target = l1.b_2.of(mPreferences);
        final AddUnblockedNumber addUnblockedNumber = (AddUnblockedNumber) this.o(f3.d_2.of(continuation), target);
        final b3.D unit = b3.D.a;
        addUnblockedNumber.q(unit);
        return unit;
    }

    @Override
    public final f3.d_2 o(final f3.d_2 continuation, final Object mContext) {
        final AddUnblockedNumber addUnblockedNumber = new AddUnblockedNumber(this.number, continuation);
        addUnblockedNumber.preferences = mContext;
        return addUnblockedNumber;
    }

    @Override
    public final Object q(final Object o) {
        b3.a_2.e(o);
        final l1.b_2 mPreferences = (l1.b_2) this.preferences;
        final l1.d_2 explicitlyUnblockedNumbers = PreferenceKeys.explicitlyUnblockedNumbers;
        final Set set = (Set) mPreferences.c(explicitlyUnblockedNumbers);
        Collection updated;
        if (set != null) {
            updated = c3.n_2.q0((Iterable) set);
        }
        else {
            updated = new LinkedHashSet<>();
        }
        // Unlike the favorites and lookup writers, nothing is filtered here, so whatever string
        // was passed to the constructor is added as it is.
        updated.add(this.number);
        mPreferences.f(explicitlyUnblockedNumbers, updated);
        return b3.D.a;
    }
}
