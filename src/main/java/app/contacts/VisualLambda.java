/*
 * Captures the fifteen arguments of DialerUi.contactActions so that a later two-argument call can
 * draw those contact actions again. invoke casts its first argument to J.p_2, ignores its second,
 * and forwards the fields in their declared order followed by three int arguments.
 */
package app.contacts;

import app.contacts.text.DialerUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VisualLambda implements Function2 {
    public final boolean $compact;
    public final Function0 $onCall;
    public final Function0 $action1;
    public final Function0 $showNumpadPreview;
    public final Function0 $showQrCodeAction;
    public final boolean $showMessageAction;
    public final boolean $showVoiceCallAction;
    public final V.q_2 $modifier;
    public final Function0 $action2;
    public final Function0 $action3;
    public final boolean $showVideoCallAction;
    public final boolean $showShareAction;
    public final int $changed;
    public final int $changed1;
    /**
     * Passed to contactActions untouched, unlike $changed and $changed1.
     */
    public final int $defaults;

    /**
     * Six Function0 values and five booleans come in positionally, and each is stored in the order
     * contactActions receives it, so position alone ties a value to its slot.
     */
    public VisualLambda(boolean compact, Function0 onCall, Function0 action1, Function0 showNumpadPreview, Function0 showQrCodeAction, boolean showMessageAction, boolean showVoiceCallAction, V.q_2 modifier, Function0 action2, Function0 action3, boolean showVideoCallAction, boolean showShareAction, int changed, int changed1, int defaults) {
        this.$compact = compact;
        this.$onCall = onCall;
        this.$action1 = action1;
        this.$showNumpadPreview = showNumpadPreview;
        this.$showQrCodeAction = showQrCodeAction;
        this.$showMessageAction = showMessageAction;
        this.$showVoiceCallAction = showVoiceCallAction;
        this.$modifier = modifier;
        this.$action2 = action2;
        this.$action3 = action3;
        this.$showVideoCallAction = showVideoCallAction;
        this.$showShareAction = showShareAction;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        J.p_2 composeComposer = (J.p_2) composer;
        // Only $changed gets its lowest bit set before J.d_2.W; $changed1 goes through J.d_2.W as
        // stored. For example, a $changed of 4 is passed as W(5), while a $changed1 of 4 is passed
        // as W(4).
        DialerUi.contactActions(this.$compact, this.$onCall, this.$action1, this.$showNumpadPreview, this.$showQrCodeAction, this.$showMessageAction, this.$showVoiceCallAction, this.$modifier, this.$action2, this.$action3, this.$showVideoCallAction, this.$showShareAction, composeComposer, J.d_2.W(this.$changed | 1), J.d_2.W(this.$changed1), this.$defaults);
        return Unit.INSTANCE;
    }
}
