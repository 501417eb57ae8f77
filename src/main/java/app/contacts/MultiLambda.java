/*
 * Holds the arguments for one of four UI calls behind a single two-argument function, and each of
 * the four constructors fixes kind from its parameter types. invoke casts its first argument to
 * J.p_2, ignores its second, casts the stored values back to the types that kind needs, and passes
 * $valueStyle with its lowest bit set through J.d_2.W.
 */
package app.contacts;

import app.blocking.MyProfileCard;
import app.components.SmsComposables;
import app.contacts.text.DialerUi;
import app.prefs.TextSize;
import app.settingsscreen.SettingsSections;
import java.util.List;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiLambda implements Function2 {
    /**
     * A V.q_2 for kinds 0 and 1, a Function1 for kinds 2 and 3.
     */
    public final Object $action;
    /**
     * Declared as kotlin.Function so it can hold a Function0 (kinds 0 to 2) or a Function1 (kind
     * 3); invoke casts it back by kind.
     */
    public final Function $callback;
    public final boolean $enabled;
    public final int kind;
    public final Object $value;
    public final int $valueStyle;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // kind is set only by the constructors, to 0 through 3, so the default branch serves kind
        // 3.
        switch (this.kind) {
            case 0:
                DialerUi.recentCallsSection((List) this.$value, this.$enabled, (Function0) this.$callback, (V.q_2) this.$action, (J.p_2) composer, J.d_2.W(this.$valueStyle | 1));
                break;
            case 1:
                ContactListKt.contactCard((MyProfileCard) this.$value, (Function0) this.$callback, (V.q_2) this.$action, this.$enabled, (J.p_2) composer, J.d_2.W(this.$valueStyle | 1));
                break;
            case 2:
                // Kind 2 passes $action before $callback, the reverse of kinds 0 and 1.
                SmsComposables.textFieldRow((String) this.$value, (Function1) this.$action, (Function0) this.$callback, this.$enabled, (J.p_2) composer, J.d_2.W(this.$valueStyle | 1));
                break;
            default:
                // Both callbacks here are Function1, so their order, $callback then $action, is
                // the only thing that tells them apart.
                SettingsSections.textSizeSetting(this.$enabled, (TextSize) this.$value, (Function1) this.$callback, (Function1) this.$action, (J.p_2) composer, J.d_2.W(this.$valueStyle | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The overload is chosen from the argument types: for example a call with a String, a
     * Function1, a Function0, a boolean and an int picks kind 2.
     */
    public MultiLambda(List value, boolean enabled, Function0 callback, V.q_2 action, int valueStyle) {
        this.kind = 0;
        this.$value = value;
        this.$enabled = enabled;
        this.$callback = callback;
        this.$action = action;
        this.$valueStyle = valueStyle;
    }

    public MultiLambda(MyProfileCard value, Function0 callback, V.q_2 action, boolean enabled, int valueStyle) {
        this.kind = 1;
        this.$value = value;
        this.$callback = callback;
        this.$action = action;
        this.$enabled = enabled;
        this.$valueStyle = valueStyle;
    }

    public MultiLambda(String value, Function1 action, Function0 callback, boolean enabled, int valueStyle) {
        this.kind = 2;
        this.$value = value;
        this.$action = action;
        this.$callback = callback;
        this.$enabled = enabled;
        this.$valueStyle = valueStyle;
    }

    public MultiLambda(boolean enabled, TextSize value, Function1 callback, Function1 action, int valueStyle) {
        this.kind = 3;
        this.$enabled = enabled;
        this.$value = value;
        this.$callback = callback;
        this.$action = action;
        this.$valueStyle = valueStyle;
    }
}
