/*
 * Captures the arguments of DialerUi.callActionRow so that a later two-argument call can draw that
 * row again: four Function0 actions, three booleans, a V.q_2 value and two ints. invoke casts its
 * first argument to J.p_2 and ignores its second.
 */
package app.contacts;

import app.contacts.text.DialerUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final boolean $compact;
    public final V.q_2 $modifier;
    public final Function0 $showMessageAction;
    public final Function0 $showNumpadPreview;
    public final Function0 $showQrCodeAction;
    public final Function0 $showSkinTonePreview;
    public final boolean $showVideoCallAction;
    public final boolean $showVoiceCallPreview;
    public final int $updateFlags;
    public final int $updateFlags1;

    /**
     * Parameters are stored and later passed in the same order, so the four Function0 values and
     * three booleans are tied to their slots by position alone; a swap compiles but changes which
     * action or flag each slot gets.
     */
    public ToggleLambda(Function0 showNumpadPreview, Function0 showQrCodeAction, Function0 showMessageAction, boolean compact, boolean showVoiceCallPreview, V.q_2 modifier, Function0 showSkinTonePreview, boolean showVideoCallAction, int updateFlags, int updateFlags1) {
        this.$showNumpadPreview = showNumpadPreview;
        this.$showQrCodeAction = showQrCodeAction;
        this.$showMessageAction = showMessageAction;
        this.$compact = compact;
        this.$showVoiceCallPreview = showVoiceCallPreview;
        this.$modifier = modifier;
        this.$showSkinTonePreview = showSkinTonePreview;
        this.$showVideoCallAction = showVideoCallAction;
        this.$updateFlags = updateFlags;
        this.$updateFlags1 = updateFlags1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // $updateFlags gets its lowest bit set and goes through J.d_2.W; $updateFlags1 is passed
        // unchanged as the last argument.
        DialerUi.callActionRow(this.$showNumpadPreview, this.$showQrCodeAction, this.$showMessageAction, this.$compact, this.$showVoiceCallPreview, this.$modifier, this.$showSkinTonePreview, this.$showVideoCallAction, (J.p_2) composer, J.d_2.W(this.$updateFlags | 1), this.$updateFlags1);
        return Unit.INSTANCE;
    }
}
