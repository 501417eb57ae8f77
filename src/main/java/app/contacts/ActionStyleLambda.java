/*
 * Holds an action, a V.q_2 value and an int of flags so that a later two-argument call can run one
 * of three UI functions with them, chosen by kind. invoke casts its first argument to J.p_2,
 * ignores the second, and forwards the stored values with the flags' lowest bit set and passed
 * through J.d_2.W, then returns Unit.INSTANCE.
 */
package app.contacts;

import app.components.SmsComposables;
import app.contacts.text.DialerUi;
import app.navigation.NavHostKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionStyleLambda implements Function2 {
    public final Function0 $action;
    public final int kind;
    public final V.q_2 $style;
    public final int $updateFlags;

    public ActionStyleLambda(Function0 action, V.q_2 style, int updateFlags, int kind) {
        this.kind = kind;
        this.$action = action;
        this.$style = style;
        this.$updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        J.p_2 composeComposer = (J.p_2) composer;
        // kind 0 goes to DialerUi.qrCodeButton and 1 to SmsComposables.dismissButton; any other
        // value, negatives included, reaches NavHostKt.navContent.
        switch (this.kind) {
            case 0:
                DialerUi.qrCodeButton(this.$action, this.$style, composeComposer, J.d_2.W(this.$updateFlags | 1));
                break;
            case 1:
                SmsComposables.dismissButton(this.$action, this.$style, composeComposer, J.d_2.W(this.$updateFlags | 1));
                break;
            default:
                NavHostKt.navContent(this.$action, this.$style, composeComposer, J.d_2.W(this.$updateFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
