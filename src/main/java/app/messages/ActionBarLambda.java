/*
 * Holds a list state, an action callback and a select callback. When invoked with a composer and
 * an Integer, it forwards them to one of two CallActionBar functions picked by the variant field:
 * 0 calls actionBar, and any other value calls actionBarItem.
 */
package app.messages;

import app.callblock.CallActionBar;

public final class ActionBarLambda implements o3.e_2 {
    public final int variant;
    public final ListState listState;
    public final o3.a_2 onAction;
    public final o3.c_2 onSelect;
    public final int changed;

    public ActionBarLambda(ListState listState, o3.a_2 onAction, o3.c_2 onSelect, int changed, int variant) {
        this.variant = variant;
        this.listState = listState;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int variant = this.variant;
        J.p_2 composer = (J.p_2) p0;
        Integer changedArg = (Integer) p1;
        switch (variant) {
            case 0:
                {
                    changedArg.getClass();
                    // Sets the lowest bit of changed before passing it through J.d_2.W, so changed
                    // 4 gives 5 and changed 5 stays 5; the other branch does the same.
                    int flags = J.d_2.W(this.changed | 1);
                    CallActionBar.actionBar(this.listState, this.onAction, this.onSelect, composer, flags);
                    return b3.D.a;
                }
            default:
                {
                    changedArg.intValue();
                    int flags = J.d_2.W(this.changed | 1);
                    CallActionBar.actionBarItem(this.listState, this.onAction, this.onSelect, composer, flags);
                    return b3.D.a;
                }
        }
    }
}
