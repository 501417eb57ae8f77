/*
 * Marks PreferenceKeys.getStartedComplete as true in the bound preferences object and captures no
 * value of its own. invoke has o build a new instance and attach the given preferences before q
 * writes Boolean.TRUE through e.
 */
package app.prefs;

import b3.D;
import b3.a_2;
import f3.d_2;
import h3.i_2;
import l1.b_2;
import o3.e_2;

public final class SetGetStartedComplete extends i_2 implements e_2 {
    public Object prefs;

    /**
     * The arity comes from the caller, while o always passes 2.
     */
    public SetGetStartedComplete(int i, d_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetGetStartedComplete) o(d_2.of(p2), b_2.of(p1))).q(D.a);
    }

    @Override
    public final d_2 o(d_2 continuation, Object p2) {
        SetGetStartedComplete setGetStartedComplete = new SetGetStartedComplete(2, continuation);
        setGetStartedComplete.prefs = p2;
        return setGetStartedComplete;
    }

    @Override
    public final Object q(Object obj) {
        a_2.e(obj);
        b_2 preferences = (b_2) this.prefs;
        Boolean bool = Boolean.TRUE;
        preferences.e(PreferenceKeys.getStartedComplete, bool);
        return D.a;
    }
}
