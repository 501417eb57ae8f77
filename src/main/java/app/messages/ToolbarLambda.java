/*
 * Replays one of two row calls with stored arguments and the given composer: variant 0 calls
 * ContentKt.screenRow and variant 1 calls ComponentsKt.labeledRow. extra and content use broad
 * types because each variant stores different things in them: String and o3.a_2 for variant 0,
 * V.q_2 and R.a_2 for variant 1. invoke casts them back to match.
 */
package app.messages;

import app.components.ComponentsKt;
import app.conversation.ContentKt;

public final class ToolbarLambda implements o3.e_2 {
    public final int variant;
    public final String title;
    public final String subtitle;
    public final Object extra;
    public final boolean enabled;
    public final o3.a_2 onAction;
    public final kotlin.Function content;
    public final int changed;

    /**
     * Variant 0; the two constructors are told apart by parameter types, with extra as a String
     * here.
     */
    public ToolbarLambda(String title, String subtitle, String extra, boolean enabled, o3.a_2 onAction, o3.a_2 content, int flags) {
        this.variant = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
        this.enabled = enabled;
        this.onAction = onAction;
        this.content = content;
        this.changed = flags;
    }

    /**
     * Variant 1, taking extra as V.q_2 and content as R.a_2.
     */
    public ToolbarLambda(String title, String subtitle, boolean enabled, o3.a_2 onAction, V.q_2 extra, R.a_2 content, int flags) {
        this.variant = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onAction = onAction;
        this.extra = extra;
        this.content = content;
        this.changed = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                {
                    J.p_2 composer = (J.p_2) p0;
                    ((Integer) p1).intValue();
                    // changed with its lowest bit set, so 6 becomes 7, is passed through J.d_2.W,
                    // as in the other branch.
                    int flags = J.d_2.W(this.changed | 1);
                    ContentKt.screenRow(this.title, this.subtitle, (String) this.extra, this.enabled, this.onAction, (o3.a_2) this.content, composer, flags);
                    return b3.D.a;
                }
            default:
                {
                    J.p_2 composer = (J.p_2) p0;
                    ((Integer) p1).getClass();
                    int flags = J.d_2.W(this.changed | 1);
                    R.a_2 content = (R.a_2) this.content;
                    ComponentsKt.labeledRow(this.title, this.subtitle, this.enabled, this.onAction, (V.q_2) this.extra, content, composer, flags);
                    return b3.D.a;
                }
        }
    }
}
