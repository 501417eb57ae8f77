/*
 * Stores a page value and a changed value, and each invoke passes the page, the composer and
 * adjusted flags to one of five section renderers chosen by variant. Variant 0 goes to
 * sectionHeader, 1 to permissionsSection, 2 and 3 to two m0.c_2 functions, and any other value to
 * messagesSection. The Integer argument is only cast and null-checked by getClass.
 */
package app.messages;

import app.components.ComponentsKt;
import app.contacts.text.MessagesUi;

public final class ActionLambda implements o3.e_2 {
    public final int variant;
    public final V.q_2 page;
    public final int changed;

    public ActionLambda(int changed, int variant, V.q_2 page) {
        this.variant = variant;
        this.page = page;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int variant = this.variant;
        J.p_2 composer = (J.p_2) p0;
        ((Integer) p1).getClass();
        switch (variant) {
            case 0:
                {
                    // Every branch computes flags the same way: changed with its lowest bit forced
                    // on, so 2 becomes 3, then run through J.d_2.W.
                    int flags = J.d_2.W(this.changed | 1);
                    ComponentsKt.sectionHeader(this.page, composer, flags);
                    return b3.D.a;
                }
            case 1:
                {
                    int flags = J.d_2.W(this.changed | 1);
                    ComponentsKt.permissionsSection(this.page, composer, flags);
                    return b3.D.a;
                }
            case 2:
                {
                    int flags = J.d_2.W(this.changed | 1);
                    m0.c_2.f(this.page, composer, flags);
                    return b3.D.a;
                }
            case 3:
                {
                    int flags = J.d_2.W(this.changed | 1);
                    m0.c_2.d(this.page, composer, flags);
                    return b3.D.a;
                }
            default:
                {
                    int flags = J.d_2.W(this.changed | 1);
                    MessagesUi.messagesSection(this.page, composer, flags);
                    return b3.D.a;
                }
        }
    }
}
