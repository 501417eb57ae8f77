/*
 * Replaces matching entries in the set stored under PreferenceKeys.smsReadStates with one
 * "start:end" entry. invoke binds the preferences object through o and runs q. q reads the set
 * with c and uses an empty LinkedHashSet when none is stored. It removes each entry for which
 * w3.u_2.A matches filterPrefix, adds the new entry and writes the set back with f.
 */
package app.prefs;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AddSmsReadState extends h3.i_2 implements o3.e_2 {
    public Object preferences;
    public final long rangeStart;
    public final long rangeEnd;
    public final String filterPrefix;

    public AddSmsReadState(final long rangeStart, final long rangeEnd, final String filterPrefix, final f3.d_2 continuation) {
        super(2, continuation);
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.filterPrefix = filterPrefix;
    }

    @Override
    public final Object invoke(final Object mPreferences, final Object continuation) {
        final l1.b_2 target = l1.b_2.of(mPreferences);
        final AddSmsReadState addSmsReadState = (AddSmsReadState) this.o(f3.d_2.of(continuation), target);
        final b3.D unit = b3.D.a;
        addSmsReadState.q(unit);
        return unit;
    }

    @Override
    public final f3.d_2 o(final f3.d_2 continuation, final Object mContext) {
        final AddSmsReadState addSmsReadState = new AddSmsReadState(this.rangeStart, this.rangeEnd, this.filterPrefix, continuation);
        addSmsReadState.preferences = mContext;
        return addSmsReadState;
    }

    @Override
    public final Object q(final Object o) {
        b3.a_2.e(o);
        final l1.b_2 mPreferences = (l1.b_2) this.preferences;
        final l1.d_2 smsReadStates = PreferenceKeys.smsReadStates;
        final Set stored = (Set) mPreferences.c(smsReadStates);
        final Set updated;
        if (stored != null) {
            updated = c3.n_2.q0((Iterable) stored);
        } else {
            updated = new LinkedHashSet<>();
        }
        // Drops every entry starting with the prefix before adding the new "start:end" entry.
        final Iterator iterator = updated.iterator();
        while (iterator.hasNext()) {
            // Removal goes through iterator.remove, because removing from a java.util collection
            // by any other means while iterating over it is not supported.
            if (w3.u_2.A((String) iterator.next(), this.filterPrefix, false)) {
                iterator.remove();
            }
        }
        // Removal runs first, so the new entry is kept even if it would match the prefix; for
        // example, rangeStart 5 and rangeEnd 12 give "5:12".
        updated.add(this.rangeStart + ":" + this.rangeEnd);
        mPreferences.f(smsReadStates, updated);
        return b3.D.a;
    }
}
