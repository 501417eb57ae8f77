/*
 * Replays one of three calls with the stored arguments and the given composer, chosen by the
 * variant each constructor fixes. Variant 0 goes to ContentKt.screenItem, 1 to
 * ComponentsKt.listSection, and 2 to DialerUi.permissionsScreen. label is typed Object because it
 * holds a String for variants 0 and 1 and an o3.a_2 for variant 2; invoke casts it back to match.
 */
package app.messages;

import app.components.ComponentsKt;
import app.conversation.ContentKt;
import app.contacts.text.DialerUi;

public final class ScreenLambda implements o3.e_2 {
    public final int variant;
    public final Object label;
    public final boolean selected;
    public final o3.c_2 onAction;
    public final o3.a_2 onCancel;
    public final o3.a_2 onConfirm;
    public final int changed;

    /**
     * Variant 1. The three constructors differ only in parameter order and label type, so
     * reordering arguments at a call site selects a different variant.
     */
    public ScreenLambda(String label, boolean selected, o3.c_2 action, o3.a_2 cancel, o3.a_2 confirm, int flags) {
        this.variant = 1;
        this.label = label;
        this.selected = selected;
        this.onAction = action;
        this.onCancel = cancel;
        this.onConfirm = confirm;
        this.changed = flags;
    }

    /**
     * Variant 0, with the cancel callback first.
     */
    public ScreenLambda(o3.a_2 cancel, boolean selected, String label, o3.c_2 action, o3.a_2 confirm, int flags) {
        this.variant = 0;
        this.onCancel = cancel;
        this.selected = selected;
        this.label = label;
        this.onAction = action;
        this.onConfirm = confirm;
        this.changed = flags;
    }

    /**
     * Variant 2, where label holds a fourth o3.a_2 callback.
     */
    public ScreenLambda(o3.c_2 action, o3.a_2 cancel, o3.a_2 confirm, o3.a_2 label, boolean selected, int flags) {
        this.variant = 2;
        this.onAction = action;
        this.onCancel = cancel;
        this.onConfirm = confirm;
        this.label = label;
        this.selected = selected;
        this.changed = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                {
                    J.p_2 composer = (J.p_2) p0;
                    ((Integer) p1).intValue();
                    // As in every branch, flags are changed with the lowest bit set, so 0 becomes
                    // 1, before J.d_2.W.
                    int flags = J.d_2.W(this.changed | 1);
                    ContentKt.screenItem(flags, composer, (String) this.label, this.onCancel, this.onConfirm, this.onAction, this.selected);
                    return b3.D.a;
                }
            case 1:
                {
                    J.p_2 composer = (J.p_2) p0;
                    ((Integer) p1).intValue();
                    int flags = J.d_2.W(this.changed | 1);
                    ComponentsKt.listSection(flags, composer, (String) this.label, this.onCancel, this.onConfirm, this.onAction, this.selected);
                    return b3.D.a;
                }
            default:
                {
                    J.p_2 composer = (J.p_2) p0;
                    ((Integer) p1).intValue();
                    int flags = J.d_2.W(this.changed | 1);
                    DialerUi.permissionsScreen(this.onAction, this.onCancel, this.onConfirm, (o3.a_2) this.label, this.selected, composer, flags);
                    return b3.D.a;
                }
        }
    }
}
