/*
 * Captures a label, a click action, an enabled flag, a V.q_2 value, an icon, an optional count and
 * two ints so that a later two-argument call can draw DialerUi.iconButtonWithBadge with them. The
 * first int gets its lowest bit set and passes through J.d_2.W; the second goes through unchanged.
 */
package app.contacts;

import app.contacts.text.DialerUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContactRowLambda implements Function2 {
    public final Function0 $action;
    /**
     * Boxed, so it may be null; this class forwards it as is without unboxing, so a null count
     * does not throw here.
     */
    public final Integer $count;
    public final boolean $enabled;
    public final i0.g_2 $icon;
    public final String $label;
    public final V.q_2 $modifier;
    public final int $updateFlags;
    public final int $updateFlags1;

    public ContactRowLambda(String label, Function0 action, boolean enabled, V.q_2 modifier, i0.g_2 icon, Integer count, int updateFlags, int updateFlags1) {
        this.$label = label;
        this.$action = action;
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$icon = icon;
        this.$count = count;
        this.$updateFlags = updateFlags;
        this.$updateFlags1 = updateFlags1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        DialerUi.iconButtonWithBadge(this.$label, this.$action, this.$enabled, this.$modifier, this.$icon, this.$count, (J.p_2) composer, J.d_2.W(this.$updateFlags | 1), this.$updateFlags1);
        return Unit.INSTANCE;
    }
}
