package app.ui;

import b3.D;

/**
 * One class serving two combine lambdas selected by kind: 0 builds a BottomBarBadgeState, any
 * other value builds a pair.
 */
public final class BadgeCountFlow extends h3.i_2 implements o3.f_2 {
    public int unreadMessages;
    public int missedCalls;
    public final int kind;

    public BadgeCountFlow(int arity, f3.d_2 continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    /**
     * Both inputs must be Numbers; each call creates a fresh instance so concurrent combines never
     * share the two int fields.
     */
    @Override
    public final Object l(Object first, Object second, Object continuation) {
        int kind = this.kind;
        int firstValue = ((Number) first).intValue();
        int secondValue = ((Number) second).intValue();
        f3.d_2 d = (f3.d_2) continuation;
        switch (kind) {
            case 0:
                {
                    BadgeCountFlow badgeCountFlow = new BadgeCountFlow(3, d, 0);
                    badgeCountFlow.unreadMessages = firstValue;
                    badgeCountFlow.missedCalls = secondValue;
                    // Runs the body immediately with the unit value, returning its result
                    // synchronously.
                    return badgeCountFlow.q(D.a);
                }
            default:
                {
                    BadgeCountFlow badgeCountFlow = new BadgeCountFlow(3, d, 1);
                    badgeCountFlow.unreadMessages = firstValue;
                    badgeCountFlow.missedCalls = secondValue;
                    return badgeCountFlow.q(D.a);
                }
        }
    }

    @Override
    public final Object q(Object obj) {
        switch (kind) {
            case 0:
                {
                    b3.a_2.e(obj);
                    int unreadMessages = this.unreadMessages;
                    int missedCalls = this.missedCalls;
                    // Argument order flips here: the first input is stored as unreadMessages but
                    // passed second to the constructor.
                    return new BottomBarBadgeState(missedCalls, unreadMessages);
                }
            default:
                {
                    b3.a_2.e(obj);
                    int unreadMessages = this.unreadMessages;
                    int missedCalls = this.missedCalls;
                    Integer first = new Integer(unreadMessages);
                    Integer second = new Integer(missedCalls);
                    // Pair keeps input order, unread messages first and missed calls second.
                    return new b3.j_2(first, second);
                }
        }
    }
}
