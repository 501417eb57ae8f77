/*
 * Replays ContentKt.screenSection with the stored index and item, the given composer, and changed
 * with its lowest bit set through J.d_2.W. The Integer argument is only null-checked.
 */
package app.messages;

import app.conversation.ContentKt;

public final class SectionLambda implements o3.e_2 {
    public final int index;
    public final V.q_2 item;
    public final int changed;

    public SectionLambda(int index, int changed, V.q_2 item) {
        this.index = index;
        this.item = item;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        J.p_2 composer = (J.p_2) p0;
        ((Integer) p1).getClass();
        int flags = J.d_2.W(this.changed | 1);
        ContentKt.screenSection(this.index, flags, composer, this.item);
        return b3.D.a;
    }
}
